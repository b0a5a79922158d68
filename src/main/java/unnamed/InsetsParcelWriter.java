/*
 * Sends padding to a remote map delegate. The four insets are converted to whole pixels through
 * the context's density, with left and right resolved against the layout direction. They are
 * written as ints in the order left, top, right, bottom and sent in one transaction with code 39.
 * A RemoteException is rethrown as an unchecked RuntimeRemoteException through ExceptionThrower.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InsetsParcelWriter {
    public static final LimitValue DEFAULT_LIMIT = CoroutineRunner.create(3);

    public static final void writeInsetsToParcel(PaddingContext paddingContext, MapDelegateHolder mapDelegateHolder, PaddingInsets paddingInsets) {
        DensityScope screenDensity = paddingContext.density;
        int paddingFromEdge = screenDensity.roundToPx(paddingInsets.getLeft(paddingContext.layoutDirection));
        int paddingFromEdge2 = screenDensity.roundToPx(paddingInsets.getTop());
        int paddingFromEdge3 = screenDensity.roundToPx(paddingInsets.getRight(paddingContext.layoutDirection));
        int paddingFromEdge4 = screenDensity.roundToPx(paddingInsets.getBottom());
        try {
            RemoteProxy remoteProxy = mapDelegateHolder.delegate;
            Parcel parcelObtainParcel = remoteProxy.obtainParcel();
            parcelObtainParcel.writeInt(paddingFromEdge);
            parcelObtainParcel.writeInt(paddingFromEdge2);
            parcelObtainParcel.writeInt(paddingFromEdge3);
            parcelObtainParcel.writeInt(paddingFromEdge4);
            remoteProxy.transact(parcelObtainParcel, 39);
        } catch (RemoteException e) {
            ExceptionThrower.wrapInRemoteException(e);
        }
    }
}
