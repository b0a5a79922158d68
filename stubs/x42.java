// Stand-in for the obfuscated name of Play services' GoogleApiAvailabilityLight: the stand-in Play services are always there.
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class x42 {
    public static final x42 e = new x42();

    /** isGooglePlayServicesAvailable(context, minApkVersion). */
    public int c(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
