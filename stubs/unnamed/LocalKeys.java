// Stand-in for a material3 composition local (content colour / text style) under the name some callers use.
package unnamed;

public final class LocalKeys {
    public static final CompositionLocalKey CONTENT = new CompositionLocalKey() {
        private final Resolved black = new Resolved(0xFF000000L);

        @Override
        protected Object defaultValue(Composer composer) {
            return black;
        }
    };

    private LocalKeys() {
    }
}
