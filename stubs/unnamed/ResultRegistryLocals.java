// Stand-in for activity-compose's LocalActivityResultRegistryOwner under the name some callers use: no owner unless one
// is provided (callers then look for it through LocalContext).
package unnamed;

public final class ResultRegistryLocals {
    public static final CompositionLocalKey localOwner = new CompositionLocalKey(null);

    private ResultRegistryLocals() {
    }
}
