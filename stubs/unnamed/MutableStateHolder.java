// Stand-in for androidx.compose.runtime.MutableState under the name some callers use.
package unnamed;

public interface MutableStateHolder extends MutableValue {
}
