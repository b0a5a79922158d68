/*
 * describeContents returns 0, declaring no special parcel contents such as file descriptors.
 */
package unnamed;

public abstract class ParcelableBase implements SafeParcelableType {
    @Override
    public final int describeContents() {
        return 0;
    }
}
