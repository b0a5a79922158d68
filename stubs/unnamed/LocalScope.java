// Stand-in for androidx.compose.runtime.CompositionLocalAccessorScope under the name the code uses: reads the current
// value of a composition local.
package unnamed;

public interface LocalScope {
    Object getCurrentValue(CompositionLocalKey key);
}
