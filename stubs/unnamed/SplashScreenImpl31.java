// Stand-in for androidx.core.splashscreen's SplashScreen.Impl31 (API 31+, the system shows the splash screen): install() only hands over to the postSplashScreenTheme.
package unnamed;

import android.app.Activity;

public class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity, 26);
    }
}
