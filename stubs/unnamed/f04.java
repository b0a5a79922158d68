// Stand-in for androidx.compose.runtime.MutableIntState under its obfuscated name f04 (the size states a lazy item's scope keeps).
package unnamed;

public interface f04 extends MutableStateHolder {
}
