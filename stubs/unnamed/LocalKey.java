// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (compositionLocalOf { default }) under the name the
// code uses: a CompositionLocalKey whose default comes from the factory it is made with.
package unnamed;

public class LocalKey extends CompositionLocalKey {
    public LocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
