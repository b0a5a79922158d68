// Stand-in for the R8-merged Runnable androidx.activity's enableEdgeToEdge keeps (kind 1): detects dark mode for each bar style and sets the window's bars up.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class SystemBarsUpdater implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;
    public final int kind;

    public SystemBarsUpdater(EdgeToEdgeImpl impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
                             Activity activity, View view, int kind) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        boolean statusBarIsDark = statusBarStyle.detectDarkMode.invoke(resources);
        boolean navigationBarIsDark = navigationBarStyle.detectDarkMode.invoke(resources);
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusBarIsDark, navigationBarIsDark);
    }
}
