/*
 * Shows short toasts from a string resource id or from a text; Toast needs a thread with a looper,
 * normally the main thread.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from a string resource or a text. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
