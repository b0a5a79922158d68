// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal (staticCompositionLocalOf { default }) under
// the name the code uses: a CompositionLocalKey whose default comes from the factory it is made with.
package unnamed;

public class LocalKeyHolder extends CompositionLocalKey {
    public LocalKeyHolder(Object defaultFactory) {
        super(defaultFactory);
    }
}
