/*
 * Shows a screen that explains why the app needs a fixed set of permissions, then asks for them
 * when the user taps next. A caller builds the launch intent with createIntent, which can carry a
 * follow-up intent as a URI string. onCreate turns that string back into an Intent. When the
 * helper reports that the permissions were granted, the screen closes and starts the follow-up
 * intent. The system's permission result comes back through onRequestPermissionsResult and is
 * passed to the same static helper.
 */
package com.ua.selvirex.antitheft.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.utils.PermissionHelper;

public class RequestPermissionActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares the one helper.
     */
    private static PermissionHelper permissionHelper = PermissionHelper.getInstance();

    /**
     * Requested together in onNextButton; public so other code can refer to the same list.
     */
    public static final String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.VIBRATE,
            Manifest.permission.DISABLE_KEYGUARD,
            Manifest.permission.CAMERA};

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    /**
     * Stays null when no follow-up was passed or its URI failed to parse; then granting only
     * closes this screen.
     */
    private Intent nextIntent = null;

    public static Intent createIntent(Context context, Intent nextIntent) {
        Intent intent = new Intent(context, RequestPermissionActivity.class);
        if (nextIntent != null) {
            // The intent is stored as a URI string made by toUri(0); onCreate reverses this with
            // parseUri(..., 0).
            intent.putExtra("intent_uri", nextIntent.toUri(0));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permission);
        ButterKnife.bind(this);

        String intentUri = getIntent().getStringExtra("intent_uri");
        if (!TextUtils.isEmpty(intentUri)) {
            try {
                // A malformed URI is only logged, and the screen still works without a follow-up
                // intent.
                nextIntent = Intent.parseUri(intentUri, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String appName = getString(R.string.app_name);
        // The description is a format string with the app's name filled in.
        descriptionTextView.setText(getString(R.string.required_permissions_description, appName));
    }

    @OnClick(R.id.exitButton)
    public void onExitButton() {
        finish();
    }

    @OnClick(R.id.nextButton)
    public void onNextButton() {
        permissionHelper.requestPermissions(this, permissions, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                // finish only marks the activity to close, so the startActivity call below still
                // runs.
                finish();
                if (nextIntent != null) {
                    startActivity(nextIntent);
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
