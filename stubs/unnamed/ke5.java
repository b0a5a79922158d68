// Stand-in for androidx.compose.runtime.State under its obfuscated name ke5.
package unnamed;

public interface ke5 extends ValueHolder {
}
