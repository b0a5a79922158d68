/*
 * Checks that the permission screen, once every permission in its permissions array is granted,
 * forwards to the intent it was created with and closes itself when the next button is pressed.
 */
package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.ua.selvirex.antitheft.AlertActivity;
import com.ua.selvirex.antitheft.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    @Test
    public void onceThePermissionsAreGrantedTheNextScreenStarts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(RequestPermissionActivity.permissions);
        // The wrapped intent targets the AlertActivity in the package root, and after the click
        // the test compares the started intent against that class name.
        Intent next = new Intent(app, AlertActivity.class);
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class,
                RequestPermissionActivity.createIntent(app, next)).setup().get();

        activity.findViewById(R.id.nextButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(AlertActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
