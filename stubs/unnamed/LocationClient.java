// Stand-in for Play services' fused location provider client (the decompiled name): last and current location from Android's LocationManager.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class LocationClient {
    /** The fused location API's name; the stand-in needs nothing more of it. */
    public static final String api = "LocationServices.API";

    private static final String[] PROVIDERS = {"fused", LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;

    /**
     * The api, options and settings are ignored, and only the context is kept.
     */
    public LocationClient(Context context, Object api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location any provider last knew, or null; fails without location permission. */
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = manager();
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** A fresh fix from the first enabled provider (null when location is off); the token cancels it. */
    public Task<Location> getCurrentLocation(CancellationToken token) {
        TaskCompletionSource<Location> result =
                token == null ? new TaskCompletionSource<>() : new TaskCompletionSource<>(token);
        try {
            LocationManager manager = manager();
            String chosen = null;
            // A fix comes from a single provider chosen in this fixed order, with fused first,
            // unlike the Play services client, which combines sources.
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                    chosen = provider;
                    break;
                }
            }
            if (chosen == null) {
                result.trySetResult(null);
                return result.getTask();
            }
            CancellationSignal signal = new CancellationSignal();
            if (token != null) {
                token.onCanceledRequested(signal::cancel);
            }
            // LocationManager.getCurrentLocation and Context.getMainExecutor exist only from API
            // 30 and API 28, while the Play services fused client has no such floor.
            manager.getCurrentLocation(chosen, signal, context.getMainExecutor(), result::trySetResult);
        } catch (SecurityException e) {
            result.trySetException(e);
        }
        return result.getTask();
    }
}
