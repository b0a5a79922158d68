/*
 * Shows an OK/Cancel dialog with the given text as soon as it is constructed; the two callbacks
 * receive the button taps.
 */
package com.ua.selvirex.antitheft.ui.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** Asks the user to turn on the button-blocking accessibility service; shown once it is made. */
public class AccessibilityConfirmDialog {
    public AccessibilityConfirmDialog(Context context, String text, MaterialDialog.SingleButtonCallback onPositive,
                                      MaterialDialog.SingleButtonCallback onNegative) {
        // cancelable(false) keeps back presses and outside taps from closing the dialog, so it
        // ends only through one of the two buttons.
        new MaterialDialog.Builder(context)
                .content(text)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .show();
    }
}
