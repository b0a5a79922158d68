// Stand-in for androidx.activity's EdgeToEdge implementation below API 28 (EdgeToEdgeApi23/26 of activity 1.8+): draws behind the bars with the styles' scrims and bar icons.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeImpl {
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        if (Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
            controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
        } else {
            // No light navigation bar icons before API 26: the bar keeps the dark scrim.
            window.setNavigationBarColor(navigationBarStyle.darkScrim);
        }
    }

    /** Nothing to adjust before API 28. */
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}
