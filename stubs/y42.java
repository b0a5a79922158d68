// Stand-in for the obfuscated name of Play services' GoogleApiAvailabilityLight version constant; hands on to the real one.
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class y42 {
    private y42() {}

    public static final int a = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
