/*
 * Static helpers that get the installed version name, switch the language of the app's resources
 * at run time, and recognise the broadcast sent after this app is updated.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/** The v1 app helpers: version name, the language the phone chose, the package-replaced broadcast. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // For the app's own package this normally cannot happen; an empty name is returned
            // instead of failing.
            return "";
        }
    }

    /** Applies a language code such as "uk" to the app's resources; an empty code keeps the current one. */
    public static void setLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language);
        // Also changes the process-wide default Locale, so formatting elsewhere follows the new
        // language.
        Locale.setDefault(locale);
        // Works on a copy of the current configuration, so every setting other than the locale
        // stays as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static boolean isPackageReplacedAction(String action) {
        // Calling equals on the constant makes a null action simply false.
        return Intent.ACTION_MY_PACKAGE_REPLACED.equals(action);
    }
}
