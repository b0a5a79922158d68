// Stand-in for the holder of the DefaultSpec that Compose foundation's selection magnifier reads, under the name some callers use.
package unnamed;

public final class SpecDefaults {
    public static final DefaultSpec DEFAULT = new DefaultSpec();

    private SpecDefaults() {
    }
}
