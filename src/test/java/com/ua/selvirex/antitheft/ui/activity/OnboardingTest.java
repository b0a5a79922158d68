/*
 * Walks the first-run path from the launch screen through the tutorial and first setup to the main
 * screen, then checks the main screen's two settings tabs. Each screen is built from the intent
 * the previous one started, read off the application's queue of started activities. Granting the
 * camera permission and overlay drawing before first setup lets it go straight on to the main
 * screen.
 */
package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.ui.fragment.MobileSettingFragment;
import com.ua.selvirex.antitheft.ui.fragment.WatchSettingFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Takes the next queued started-activity intent off the application shadow. Each call consumes
     * one intent, so calls must follow the order in which the screens were started.
     */
    private static Intent nextStarted(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launchTutorialSetupAndMainFollowEachOther() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent tutorial = nextStarted(app);
        assertEquals(InstructionActivity.class.getName(), tutorial.getComponent().getClassName());

        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, tutorial).setup().get();
        // Skipping the tutorial stores first_start as false. Because getBoolean is given a default
        // of true, the check fails if the key was never written.
        instruction.findViewById(R.id.skipButton).performClick();
        assertFalse(SettingsManager.getInstance().getBoolean("first_start", true));
        Intent setup = nextStarted(app);
        assertEquals(FirstSetupActivity.class.getName(), setup.getComponent().getClassName());

        // With the camera permission and overlay drawing already allowed, setup of
        // FirstSetupActivity alone queues MainActivity, with no user step in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<FirstSetupActivity> firstSetup = Robolectric.buildActivity(FirstSetupActivity.class, setup).setup();
        assertEquals(MainActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        // The lock screen, put aside while setup shows, is back once it is gone.
        firstSetup.pause().stop().destroy();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(keyguard.newKeyguardLock("test"))).isEnabled());
    }

    @Test
    public void theMainScreenShowsThePhoneAndWatchSettingsTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The watch panel's part of the shared layout, with its loading spinner, is not shown here.
        assertFalse(main.findViewById(R.id.buttonsWatchViewStub).isShown());
        // Selecting the second page and idling the main looper lets the pager create both
        // fragments. The fragment manager then lists the phone tab first and the watch tab second.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertEquals(MobileSettingFragment.class, tabs.get(0).getClass());
        assertEquals(WatchSettingFragment.class, tabs.get(1).getClass());
    }
}
