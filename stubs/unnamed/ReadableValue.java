// Stand-in for androidx.compose.runtime.State (a readable state) under the name some callers use.
package unnamed;

public interface ReadableValue {
    Object getValue();
}
