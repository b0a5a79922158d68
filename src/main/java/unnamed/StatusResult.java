/*
 * Parcelable pair of an int code and a String message. writeToParcel opens an object header,
 * writes code as field 2 and message as field 3, then closes the header at the start position it
 * saved.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResult extends ParcelableBase {
	public static final Parcelable.Creator<StatusResult> CREATOR = new SafeParcelCreator(24);
	public final int code;
	public final String message;

	public StatusResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
		ParcelWriter.writeHeader(dest, 2, 4);
		dest.writeInt(this.code);
		ParcelWriter.writeString(dest, 3, this.message);
		ParcelWriter.finishObjectHeader(dest, headerStart);
	}
}
