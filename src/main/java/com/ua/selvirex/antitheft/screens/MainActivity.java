/*
 * Hosts the app's Compose UI. onCreate installs the splash screen and applies edge-to-edge system
 * bar styling through a per-API-level implementation cached in EdgeToEdgeUtils, then sets the
 * content from a ContentFactory. getIntent builds the intent that opens this activity from
 * elsewhere. sendScreenState tells a Router which content to show, choosing a three-screen or
 * single-screen wrapper from the screen config.
 */
package com.ua.selvirex.antitheft.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;

import unnamed.ComposeHost;
import unnamed.ComposableLambda;
import unnamed.ContentFactory;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeMarkerView;
import unnamed.EdgeToEdgeUtils;
import unnamed.SplashScreenImpl;
import unnamed.Router;
import unnamed.ScreenConfig;
import unnamed.ScreenMode;
import unnamed.ScreenRoute;
import unnamed.ScrimStyle;
import unnamed.SingleScreenContent;
import unnamed.SystemBarStyle;
import unnamed.SystemBarsUpdater;
import unnamed.ThreeScreensContent;
import unnamed.SplashScreenImpl31;

public final class MainActivity extends ComponentActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Opens the main screen from outside an activity (a service, a notification), with the deep link uri if given.
     */
    public static Intent getIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(uri);
        // NEW_TASK is required when the context is not an activity; CLEAR_TOP makes an existing
        // MainActivity in the task receive the intent after the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void sendScreenState(Router router, ScreenConfig screenConfig, ScreenRoute screenRoute) {
        // Only THREE_SCREENS selects the three-screen content; every other layout mode gets the
        // single-screen form, and both receive the route's string form.
        if (screenConfig.layoutMode == ScreenMode.THREE_SCREENS) {
            Router.navigate(router, new ThreeScreensContent(screenRoute.toString()));
        } else {
            Router.navigate(router, new SingleScreenContent(screenRoute.toString()));
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int value = Build.VERSION.SDK_INT;

        EdgeToEdgeImpl impl;
        SplashScreenImpl splashScreen;
        // API 31 and above take SplashScreenImpl31; earlier levels use SplashScreenImpl. install() is
        // called in both cases.
        if (value >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreenImpl31(this);
        } else {
            splashScreen = new SplashScreenImpl(this, 26);
        }
        splashScreen.install();

        // The status bar gets zero for both scrim arguments, while the navigation bar uses the
        // default light and dark scrims.
        ScrimStyle scrimStyle = new ScrimStyle(0);
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, scrimStyle);
        int lightScrim = EdgeToEdgeUtils.DEFAULT_LIGHT_SCRIM;
        int darkScrim = EdgeToEdgeUtils.DEFAULT_DARK_SCRIM;
        ScrimStyle scrimStyle2 = new ScrimStyle(0);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, scrimStyle2);
        View view = getWindow().getDecorView();
        view.getClass();
        impl = EdgeToEdgeUtils.impl;
        // The implementation is chosen once per process and stored in the static
        // EdgeToEdgeUtils.impl for later calls to reuse. The checks run from the newest API level
        // down, so a device on API 33 gets EdgeToEdgeApi30.
        if (impl == null) {
            if (value >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                impl = new EdgeToEdgeApi35();
            } else if (value >= Build.VERSION_CODES.R) {
                impl = new EdgeToEdgeApi30();
            } else if (value >= Build.VERSION_CODES.Q) {
                impl = new EdgeToEdgeApi29();
            } else if (value >= Build.VERSION_CODES.P) {
                impl = new EdgeToEdgeApi28();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeUtils.impl = impl;
        }
        SystemBarsUpdater systemBarsUpdater = new SystemBarsUpdater(impl, statusBarStyle, navigationBarStyle, this, view, 1);
        ViewGroup group = (ViewGroup) view;
        // Add the marker view only if the decor view does not hold one yet
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View markerView = new EdgeToEdgeMarkerView(systemBarsUpdater, context);
                // The tag is what the scan looks for. The view is GONE and does not draw, so it
                // takes no layout space and only carries systemBarsUpdater.
                markerView.setTag(impl);
                markerView.setVisibility(View.GONE);
                markerView.setWillNotDraw(true);
                group.addView(markerView);
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // A child tagged with any EdgeToEdgeImpl counts as an existing marker, so a repeated
            // pass over the same decor view adds no second marker.
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            index++;
        }

        systemBarsUpdater.run();
        Window window = getWindow();
        window.getClass();
        impl.adjustLayoutInDisplayCutoutMode(window);

        ContentFactory manager = new ContentFactory(this, 0);
        // Content is set last, after the splash screen and system bar setup above.
        ComposeHost.setContent(this, new ComposableLambda(manager, true, -917311428));
    }
}
