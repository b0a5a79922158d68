// Stand-in for Play services' GoogleApiAvailabilityLight (the obfuscated x42 of the decompiled code): the stand-in Play
// services are always there.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // minApkVersion is ignored: no installed version is checked.
        return ConnectionResult.SUCCESS;
    }
}
