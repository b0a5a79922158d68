/*
 * Builds intents for the system ringtone picker, limited to alarm sounds, and for the
 * accessibility settings screen.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

/** The system screens the v1 settings tab opens: the alarm ringtone picker and the accessibility settings. */
public final class RingtoneIntents {
    private RingtoneIntents() {
    }

    public static Intent getRingtonePickerIntent(Context context, Uri existingUri) {
        // The picker hides the silent entry and preselects existingUri. The caller has to start it
        // for a result to get the chosen URI back in RingtoneManager.EXTRA_RINGTONE_PICKED_URI.
        return new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
    }

    public static Intent getAccessibilitySettingsIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}
