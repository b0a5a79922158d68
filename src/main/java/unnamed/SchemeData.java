/*
 * Parcelable value holding a UUID, an optional license server URL, a MIME type and a byte payload.
 * writeToParcel writes the UUID as two longs, then both strings, then the bytes, and the Parcel
 * constructor reads them back in that same order. equals compares all four fields, with the bytes
 * compared by content. hashCode computes its value lazily and caches it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public final UUID uuid;
    public final String licenseServerUrl;
    public final String mimeType;
    public final byte[] data;
    public int hashCache;
    public static final Parcelable.Creator<SchemeData> CREATOR = new IndexedCreator(15);

    public SchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] bArr) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        this.licenseServerUrl = licenseServerUrl;
        Objects.requireNonNull(mimeType);
        // MIME types are normalized only here. The Parcel constructor stores the string exactly as
        // it was read.
        this.mimeType = MimeTypeUtils.normalize(mimeType);
        this.data = bArr;
    }


    public SchemeData(Parcel parcel) {
        // Reads must match writeToParcel: most significant bits first, then least significant.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String str = parcel.readString();
        String platformName = PlatformInfo.NAME;
        this.mimeType = str;
        this.data = parcel.createByteArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeData schemeData = (SchemeData) obj;
        // Objects.equals and Arrays.equals treat two nulls as equal, so two entries with null URLs
        // or null payloads can still match.
        return Objects.equals(this.licenseServerUrl, schemeData.licenseServerUrl) && Objects.equals(this.mimeType, schemeData.mimeType) && Objects.equals(this.uuid, schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
    }

    @Override
    public final int hashCode() {
        // 0 means not computed yet. A real hash of 0 is therefore recomputed on every call, which
        // gives the same value.
        if (this.hashCache == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.licenseServerUrl;
            // A null URL adds 0. The running total is multiplied by 31 before the MIME type is
            // folded in, and the payload's content hash is added last.
            this.hashCache = Arrays.hashCode(this.data) + HashUtils.addString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType);
        }
        return this.hashCache;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        // writeByteArray and createByteArray carry a null payload through as null.
        parcel.writeByteArray(this.data);
    }
}
