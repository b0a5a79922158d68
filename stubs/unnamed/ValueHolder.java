// Stand-in for androidx.compose.runtime.State under the name some callers use.
package unnamed;

public interface ValueHolder extends ReadableValue {
}
