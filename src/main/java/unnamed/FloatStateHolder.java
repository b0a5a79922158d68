/*
 * Snapshot-aware holder for one mutable float. The value lives in a chain of FloatStateRecord
 * objects headed by state. Reads go through SnapshotKt.readable and writes through
 * SnapshotKt.overwritableRecord, so each snapshot sees its own record. The generic getValue and
 * setValue calls box and unbox through the float accessors. Only the current float is written to a
 * Parcel, and CREATOR rebuilds the holder from it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatStateHolder extends StateBase implements Parcelable, Readable, ValueHolder, StateHolder {
    public static final Parcelable.Creator<FloatStateHolder> CREATOR = new ParcelableCreator(24);
    public FloatStateRecord state;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The first record is tagged with the current snapshot's id. Outside the global snapshot, a
     * second record with the same value and id 1 is chained after it.
     */
    public FloatStateHolder(float f) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        FloatStateRecord floatStateRecord = new FloatStateRecord(f, snapshot.getId());
        if (!(snapshot instanceof GlobalSnapshot)) {
            floatStateRecord.next = new FloatStateRecord(f, 1L);
        }
        this.state = floatStateRecord;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final MutationPolicy getMergePolicy() {
        return MutationPolicy.DEFAULT;
    }

    @Override
    public final StateRecord merge(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Two records whose values match exactly merge to the second one. Any other pair returns
        // null, meaning no automatic merge.
        if (((FloatStateRecord) stateRecord2).value == ((FloatStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        stateRecord.getClass();
        this.state = (FloatStateRecord) stateRecord;
    }

    /**
     * Returns the value from the record that is valid for the current snapshot, not just the head
     * of the chain.
     */
    public final float getCurrentFloat() {
        return ((FloatStateRecord) SnapshotKt.readable(this.state, this)).value;
    }

    public final void setCurrentFloat(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SnapshotKt.current(this.state);
        // Exact float equality skips the write and the notification. Setting -0.0 over 0.0 is
        // therefore ignored, while NaN never equals itself and always writes.
        if (floatStateRecord.value == f) {
            return;
        }
        FloatStateRecord floatStateRecord2 = this.state;
        Snapshot createSnapshot;
        // Taking the current snapshot and the writable record under the same lock keeps them
        // consistent. Observers are notified only after the lock is released.
        synchronized (SnapshotKt.lock) {
            createSnapshot = SnapshotKt.currentSnapshot();
            ((FloatStateRecord) SnapshotKt.overwritableRecord(floatStateRecord2, this, createSnapshot, floatStateRecord)).value = f;
        }
        SnapshotKt.notifyWrite(createSnapshot, this);
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatStateRecord) SnapshotKt.current(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the float is written; which snapshot it came from is not kept.
        dest.writeFloat(getCurrentFloat());
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getCurrentFloat());
    }

    @Override
    public final void setValue(Object value) {
        // Any Number is accepted and narrowed to float. A non-Number throws ClassCastException and
        // null throws NullPointerException.
        setCurrentFloat(((Number) value).floatValue());
    }
}
