// Stand-in for androidx.compose.runtime.MutableFloatState under the name the code uses (in package unnamed it hides
// java.lang.Readable, which nothing here uses).
package unnamed;

public interface Readable extends MutableStateHolder {
}
