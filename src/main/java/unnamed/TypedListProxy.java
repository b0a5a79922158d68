/*
 * Binder proxy that sends a list in one call: sendTypedList writes it with writeTypedList into a
 * parcel from obtainParcel and hands the parcel to transactVoid.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListProxy extends RemoteProxy implements ListSender {
    public TypedListProxy(IBinder iBinder, String str, int tempInt) {
        super(iBinder, str, tempInt);
    }

    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeTypedList(list);
        transactVoid(parcelObtainParcel);
    }
}
