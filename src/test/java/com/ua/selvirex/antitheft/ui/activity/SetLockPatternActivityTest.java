/*
 * Exercises the lock-pattern screen. Drawing a pattern with synthetic touches stores it in
 * SettingsManager and closes the screen with RESULT_OK. Opening and leaving the screen without
 * drawing leaves a pattern already in use untouched. The touch helper turns grid cells into pixel
 * positions, so the pattern view must be laid out before the helper is used.
 */
package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.StopAlarmType;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetLockPatternActivityTest {

    /**
     * Aims at the centre of cell (column, row) in a 3 by 3 grid. On a 300 by 300 view, cell (1, 1)
     * maps to x = 300 * 1.5 / 3 = 150 and y = 150.
     */
    private static void touch(View view, int action, int column, int row) {
        float x = view.getWidth() * (column + 0.5f) / 3, y = view.getHeight() * (row + 0.5f) / 3;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aDrawnPatternIsStoredAndTheScreenReturnsOk() {
        SetLockPatternActivity activity = Robolectric.buildActivity(SetLockPatternActivity.class).setup().get();
        View grid = activity.findViewById(R.id.patternView);
        // This explicit layout fixes the width and height that the touch helper divides, so the
        // three touches land on the diagonal cells.
        grid.layout(0, 0, 300, 300);

        touch(grid, MotionEvent.ACTION_DOWN, 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, 1, 1);
        touch(grid, MotionEvent.ACTION_MOVE, 2, 2);
        touch(grid, MotionEvent.ACTION_UP, 2, 2);

        // The touch goes down on the top-left cell, moves through the centre and lifts on the
        // bottom-right, giving three &-joined entries.
        assertEquals("000-000&001-001&002-002", SettingsManager.getInstance().getLockPattern());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutDrawingKeepsThePatternInUse() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Settings settings = settingsManager.getSettings();
        // The stop type is set to lock pattern first, so the saved pattern is the active way to
        // stop the alarm when the screen is opened and left.
        settings.setStopAlarmTypeId(StopAlarmType.LOCK_PATTERN.getTypeId());
        settingsManager.saveSettings(settings);
        settingsManager.saveLockPattern("000-000&001-001&002-002");

        Robolectric.buildActivity(SetLockPatternActivity.class).setup().pause().stop().destroy();
        assertEquals("000-000&001-001&002-002", settingsManager.getLockPattern());
    }
}
