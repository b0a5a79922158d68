// Stand-in for the R8-merged Parcelable.Creator class under the name the code uses; kind 24 is Compose's
// ParcelableSnapshotMutableFloatState.CREATOR (a FloatStateHolder read back from its float), the only kind made here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // kind is ignored; every parcel is read back as a single float.
        return new FloatStateHolder(source.readFloat());
    }

    @Override
    public Object[] newArray(int size) {
        return new FloatStateHolder[size];
    }
}
