// Stand-in for androidx.core.splashscreen's SplashScreen.Impl (R8 merged it into a class with a kind, here 26): install() moves the activity to the theme's postSplashScreenTheme.
package unnamed;

import android.app.Activity;
import android.util.TypedValue;

public class SplashScreenImpl {
    public final Activity activity;
    public final int kind;

    public SplashScreenImpl(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** install(): a theme that names a postSplashScreenTheme hands over to it. */
    public void install() {
        // Only hands over the theme; the library also reads the splash background and icon.
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
