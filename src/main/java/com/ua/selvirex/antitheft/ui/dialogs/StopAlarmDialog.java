/*
 * Shows every StopAlarmType as a single-choice list with the current type checked, and reports the
 * picked type to a listener.
 */
package com.ua.selvirex.antitheft.ui.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.StopAlarmType;

/** The choice of how the alarm is stopped; the current type is selected. */
public final class StopAlarmDialog {
    private StopAlarmDialog() {
    }

    public interface StopAlarmTypeListener {
        void onTypeSelected(StopAlarmType type);
    }

    public static void show(Context context, int selectedTypeId, final StopAlarmTypeListener listener) {
        // names is built in the same order as types, so the index the dialog returns maps straight
        // back to a type.
        final StopAlarmType[] types = StopAlarmType.values();
        String[] names = new String[types.length];
        int selected = 0;
        for (int i = 0; i < types.length; i++) {
            names[i] = context.getString(types[i].getNameResId());
            // If no id matches, selected stays 0 and the first type is checked; an id that matches
            // the third constant gives index 2.
            if (types[i].getTypeId() == selectedTypeId) {
                selected = i;
            }
        }
        new MaterialDialog.Builder(context)
                .title(R.string.stop_alarm_type)
                .items((CharSequence[]) names)
                .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                    listener.onTypeSelected(types[which]);
                    // Returning true accepts the choice.
                    return true;
                })
                .show();
    }
}
