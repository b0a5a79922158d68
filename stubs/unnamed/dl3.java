// Stand-in for androidx.compose.runtime.MutableState under its obfuscated name dl3.
package unnamed;

public interface dl3 extends MutableStateHolder {
}
