/*
 * A singleton that asks only for the permissions still missing and reports the outcome to one
 * pending callback. The activity that called requestPermissions has to pass its
 * onRequestPermissionsResult arguments on to this instance, because the system delivers the answer
 * to the activity.
 */
package com.ua.selvirex.antitheft.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for the runtime permissions not granted yet and tells the callback whether all of them are. */
public class PermissionHelper {
    private static final int REQUEST_CODE = 4041;
    private static final PermissionHelper instance = new PermissionHelper();

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * Only one request is pending at a time; a new request replaces a callback that is still
     * waiting.
     */
    private Callback pending;

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions, Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the callback runs at once and no system dialog
            // appears.
            callback.onGranted();
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers with another request code, or with nothing pending, are left for other code.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        Callback callback = pending;
        // Cleared before the callback runs, so a duplicate delivery is ignored and the callback
        // may start a new request.
        pending = null;
        for (int result : grantResults) {
            // One denied permission makes the whole request denied.
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
