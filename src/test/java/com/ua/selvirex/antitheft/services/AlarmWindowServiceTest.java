/*
 * Checks AlarmScreenService's overlay window, how it stops, and the button blocking tied to it.
 * Each test runs on one connected "watch" node, so stop messages have a receiver. Camera
 * permission and overlay drawing are granted first. The overlay test turns overlay drawing off
 * again. Its stop message then goes to the watch, setup opens and the service stops itself.
 */
package com.ua.selvirex.antitheft.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import com.google.android.gms.wearable.WearNetwork;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.alarmscreen.AlarmScreenService;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.ui.activity.FirstSetupActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AlarmWindowServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // reset clears messages from earlier tests, so the last sent message belongs to this test.
        WearNetwork.reset();
        WearNetwork.connect(new WearNetwork.SimpleNode("watch", "Watch", true));
    }

    private ServiceController<AlarmScreenService> startAlarm() {
        Intent intent = new Intent(app, AlarmScreenService.class).setAction("start_alarm_window");
        // Creates the service and delivers one start with start id 1. Callers can send further
        // starts through the returned controller.
        return Robolectric.buildService(AlarmScreenService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theAlarmWindowShowsAndATapStopsIt() {
        ServiceController<AlarmScreenService> alarm = startAlarm();
        WindowManager windowManager = (WindowManager) alarm.get().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The alarm window is taken to be the last view added to the window manager.
        View window = views.get(views.size() - 1);
        assertTrue(AlarmScreenService.Companion.isRunning());
        // A second start while it rings keeps the one window.
        alarm.startCommand(0, 2);
        // A second start with start id 2 adds no view, so the window count stays the same.
        assertEquals(views.size(), ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());

        window.findViewById(R.id.stopAlarmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WearNetwork.SentMessage> sent = WearNetwork.getSentMessages();
        assertEquals("/stop_find_phone", sent.get(sent.size() - 1).path);
        // A tap must both tell the watch and stop the service from outside. getNextStoppedService
        // shows it was stopped by stopService, not stopSelf.
        assertEquals(AlarmScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        alarm.destroy();
        assertFalse(AlarmScreenService.Companion.isRunning());
        // Only after destroy does the running flag drop and the window leave the window manager.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(window));
    }

    @Test
    public void withoutTheOverlayPermissionTheWatchIsToldAndSetupOpens() {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<AlarmScreenService> alarm = startAlarm();
        shadowOf(Looper.getMainLooper()).idle();
        List<WearNetwork.SentMessage> sent = WearNetwork.getSentMessages();
        assertEquals("/stop_find_phone", sent.get(sent.size() - 1).path);
        assertEquals(FirstSetupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Here the service stops itself, unlike the tapped case above.
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
    }

    @Test
    public void theButtonsAreBlockedOnlyWhileTheAlarmRuns() {
        Settings settings = SettingsManager.getInstance().getSettings();
        // The blocking option is saved in the SettingsManager singleton, and
        // ButtonPressDetectingService reads it there.
        settings.setDisableButtonsOn(true);
        SettingsManager.getInstance().saveSettings(settings);
        ButtonPressDetectingService buttons = Robolectric.setupService(ButtonPressDetectingService.class);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        // Returning false lets the volume key through. The expected results are false before the
        // alarm starts, true while it runs and false after destroy.
        assertFalse(buttons.onKeyEvent(volume));

        ServiceController<AlarmScreenService> alarm = startAlarm();
        assertTrue(buttons.onKeyEvent(volume));
        alarm.destroy();
        assertFalse(buttons.onKeyEvent(volume));
    }
}
