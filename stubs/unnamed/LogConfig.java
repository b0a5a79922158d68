// Stand-in for androidx.core.splashscreen's SplashScreen.Impl (R8 merged it, kind 26, into the class other code names LogConfig): n() is install(), which moves the activity to the theme's postSplashScreenTheme.
package unnamed;

import android.app.Activity;
import android.util.TypedValue;

public class LogConfig {
    public final Activity activity;
    public final int kind;

    public LogConfig(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** install(): a theme that names a postSplashScreenTheme hands over to it. */
    public void n() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
