/*
 * Parcelable snapshot of saved screen state: string lists, menu entries, a version, a title and
 * typed lists, flattened in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(18);
    public ArrayList names;
    public ArrayList labels;
    public MenuEntry[] menuItems;
    public int version;
    public String title;
    public ArrayList tags;
    public ArrayList parts;
    public ArrayList sections;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel fields carry no names. Whatever reads this data must read the fields in exactly
        // this order, so reordering, adding or removing a write breaks restore.
        dest.writeStringList(this.names);
        dest.writeStringList(this.labels);
        // Menu entries are written with the same flags, so their own writeToParcel sees the same
        // context.
        dest.writeTypedArray(this.menuItems, flags);
        dest.writeInt(this.version);
        dest.writeString(this.title);
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.parts);
        dest.writeTypedList(this.sections);
    }
}
