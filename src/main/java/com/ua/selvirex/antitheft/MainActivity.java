/*
 * Main watch screen that works together with the phone app through the wearable message layer.
 * Views are bound only after the WatchViewStub inflates its layout, and only then does the wear
 * client connect. Connecting registers this activity for messages, watches node changes and asks
 * the phone to start its app. The phone's replies, handled in onMessageReceived, choose one of
 * three panels: loading, content, not-connected or not-installed. They also store the settings
 * that arrive with a reply. Buttons send find-phone, open-settings and status-toggle commands. On
 * destroy a stop message is sent and the listeners are removed.
 */
package com.ua.selvirex.antitheft;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v7.app.AppCompatActivity;
import android.support.wearable.view.ConfirmationOverlay;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.android.wearable.playstore.PlayStoreAvailability;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.utils.ToastHelper;
import com.ua.selvirex.antitheft.utils.AppUtils;
import com.ua.selvirex.antitheft.utils.VibrationHelper;
import com.ua.selvirex.antitheft.utils.WearClient;
import com.ua.selvirex.antitheft.models.Settings;

import java.util.HashMap;
import java.util.Scanner;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, MessageApi.MessageListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    public WatchViewStub stubView;

    /**
     * These views stay null until the stub inflates, so no show method may run before
     * onLayoutInflated.
     */
    ProgressBar loadingBar;
    FrameLayout contentLayout;
    TextView findPhoneButton, changeStatusButton, notConnectedText;
    ImageView settingsButton;
    LinearLayout notInstalledLayout;
    TextView versionText;

    /**
     * Local copy of the app settings; it is replaced by the phone's copy on a successful start and
     * saved through settingsStorage.
     */
    public Settings settings;

    private WearClient wearClient = WearClient.getInstance();

    private SettingsManager settingsStorage = SettingsManager.getInstance();

    /**
     * Kept so the node listener is added once per activity and can be removed in onDestroy.
     */
    public CapabilityApi.CapabilityListener capabilityListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated here use that library's
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The v2 main screen's part of the shared layout is not this panel's.
        findViewById(R.id.mainTabsLayout).setVisibility(View.GONE);

        // The screen stays on while this activity is visible, so the watch does not sleep during a
        // phone session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settings = settingsStorage.getSettings();

        stubView = (WatchViewStub) findViewById(R.id.buttonsWatchViewStub);
        // View setup and the wear connection both wait for this callback, so connection callbacks
        // never find unbound views.
        stubView.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                loadingBar = (ProgressBar) stub.findViewById(R.id.loadingProgressBar);

                notConnectedText = (TextView) stub.findViewById(R.id.deviceNotConnectedTextView);

                notInstalledLayout = (LinearLayout) stub.findViewById(R.id.appNotInstalledLayout);
                notInstalledLayout.setOnClickListener(MainActivity.this);

                versionText = (TextView) stub.findViewById(R.id.versionTextView);
                versionText.setText("v." + AppUtils.getVersionName(MainActivity.this));

                contentLayout = (FrameLayout) stub.findViewById(R.id.contentLayout);

                findPhoneButton = (TextView) stub.findViewById(R.id.findPhoneButton);
                findPhoneButton.setOnClickListener(MainActivity.this);

                settingsButton = (ImageView) stub.findViewById(R.id.openSettingsButton);
                settingsButton.setOnClickListener(MainActivity.this);

                changeStatusButton = (TextView) stub.findViewById(R.id.changeAppStatusButton);
                changeStatusButton.setOnClickListener(MainActivity.this);
                updateStatusButton();

                // Connecting last means every panel view is already assigned when a connection
                // callback shows one.
                connectWearClient();
            }
        });
    }

    public void connectWearClient() {
        wearClient.connect(this, new WearClient.ConnectionCallback(false) {
            @Override
            public void onConnected(Bundle connectionHint) {
                // Message listening starts before the start request is sent, so the phone's reply
                // to it is received.
                wearClient.registerListeners(MainActivity.this);

                // A reconnect can call onConnected again; the null check stops a second node
                // listener from being added.
                if (capabilityListener == null) {
                    capabilityListener = wearClient.addNodeListener(new WearClient.NodeListener() {
                        @Override
                        public void onNodesDisconnected(HashMap<String, Node> disconnectedNodes) {
                            showNotConnected();
                        }

                        @Override
                        public void onNodesConnected(HashMap<String, Node> connectedNodes) {
                            showContent();
                        }

                        // Any change in connected nodes is shown as content, the same as a new
                        // connection.
                        @Override
                        public void onNodesChanged() {
                            showContent();
                        }
                    });
                }

                checkAppOnPhone();
            }

            @Override
            public void onConnectionSuspended(int cause) {
                showNotConnected();
            }

            @Override
            public void onConnectionFailed(ConnectionResult result) {
                showNotConnected();
            }
        });
    }

    public void checkAppOnPhone() {
        wearClient.checkAppInstalled(new WearClient.NodeResultCallback() {
            @Override
            public void onResult() {
                // When the check leaves no nodes counted, the app is treated as missing on the
                // phone and the install panel is shown.
                if (wearClient.getNodeCount() != 0) {
                    // The node id travels in the path after a space; onDestroy sends the matching
                    // stop message in the same form.
                    wearClient.sendMessage("/start_app " + wearClient.getFirstNode().getId());
                } else {
                    showNotInstalled();
                }
            }

            @Override
            public void onError() {
                showNotConnected();
            }
        });
    }

    /**
     * Each show method makes exactly one of content, not-connected text or install prompt visible
     * and always hides the loading bar.
     */
    public void showContent() {
        // The isFinishing guard keeps late connection or message callbacks from changing a closing
        // screen.
        if (!isFinishing()) {
            loadingBar.setVisibility(View.GONE);
            notConnectedText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            notInstalledLayout.setVisibility(View.GONE);
        }
    }

    public void showNotConnected() {
        if (!isFinishing()) {
            loadingBar.setVisibility(View.GONE);
            notConnectedText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            notInstalledLayout.setVisibility(View.GONE);
        }
    }

    public void showNotInstalled() {
        if (!isFinishing()) {
            loadingBar.setVisibility(View.GONE);
            notConnectedText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            notInstalledLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateStatusButton() {
        // Green with the turn-on text when the setting is on, red with the turn-off text when it
        // is off.
        if (settings.getTurnOn()) {
            changeStatusButton.setBackground(getResources().getDrawable(R.drawable.circle_button_green_bg));
            changeStatusButton.setText(getString(R.string.turn_on));
        } else {
            changeStatusButton.setBackground(getResources().getDrawable(R.drawable.circle_button_red_bg));
            changeStatusButton.setText(getString(R.string.turn_off));
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // The Scanner splits the path on whitespace; the first token picks the case and a
        // following token, if any, is the argument.
        Scanner s = new Scanner(messageEvent.getPath());
        String path = s.next();
        switch (path) {
            case "/start_app_success":
                // The message data is a JSON settings object, read with the platform default
                // charset.
                String settingsJson = new String(messageEvent.getData());
                settings = JsonConverter.getInstance().fromJson(settingsJson, Settings.class);
                // Language is applied and settings saved on the calling thread, before the content
                // panel is posted.
                AppUtils.setLanguage(this, settings.getLanguage());
                settingsStorage.saveSettings(settings);
                // Views are changed on the UI thread, as the button update below is.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContent();
                    }
                });
                break;
            case "/start_app_fail":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNotConnected();
                    }
                });
                break;
            case "/change_app_status/success":
                // A missing argument counts as on, so a bare success path leaves the app turned
                // on.
                boolean turnOn = true;
                if (s.hasNext()) {
                    // For example, a path of "/change_app_status/success false" sets turnOn to
                    // false and the button turns red.
                    turnOn = s.nextBoolean();
                }
                // The local status changes only when the phone confirms, not when the button is
                // tapped.
                settings.setTurnOn(turnOn);
                settingsStorage.saveSettings(settings);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateStatusButton();
                    }
                });
                break;
            case "/stop_find_phone":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findPhoneButton.setText(R.string.find_my_phone);
                    }
                });
                // Paths not listed here are ignored.
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click first gives a 50 ms vibration as feedback.
        VibrationHelper.vibrate(this, 50);
        switch (v.getId()) {
            case R.id.appNotInstalledLayout:
                openAppInStore();
                break;
            case R.id.findPhoneButton:
                // The button text doubles as state: "x" means a search is running, so this tap
                // stops it.
                if (findPhoneButton.getText().toString().equals("x")) {
                    wearClient.sendMessage("/stop_find_phone");
                    findPhoneButton.setText(R.string.find_my_phone);
                } else {
                    wearClient.sendMessage("/find_phone");
                    findPhoneButton.setText("x");
                }
                break;
            case R.id.openSettingsButton:
                wearClient.sendMessage("/open_settings");
                ToastHelper.show(this, R.string.settings_opened_on_device);
                break;
            case R.id.changeAppStatusButton:
                if (wearClient.getNodeCount() > 0) {
                    // The request carries the opposite of the current status, so an app that is on
                    // sends "/change_app_status false".
                    wearClient.sendMessage("/change_app_status " + !settings.getTurnOn());
                } else {
                    // With no connected node nothing is sent, and the user is asked to connect a
                    // device instead.
                    ToastHelper.show(this, R.string.connect_your_device);
                }
                break;
        }
    }

    private void openAppInStore() {
        Log.d(TAG, "openAppInStoreOnPhone()");
        // Only the available case opens the store; the unknown-error and unavailable cases just
        // log.
        int playStoreAvailabilityOnPhone = PlayStoreAvailability.getPlayStoreAvailabilityOnPhone(this);
        switch (playStoreAvailabilityOnPhone) {
            case PlayStoreAvailability.PLAY_STORE_ON_PHONE_ERROR_UNKNOWN:
                Log.d(TAG, "\tPLAY_STORE_ON_PHONE_ERROR_UNKNOWN");
                break;

            case PlayStoreAvailability.PLAY_STORE_ON_PHONE_AVAILABLE:
                Log.d(TAG, "\tPLAY_STORE_ON_PHONE_AVAILABLE");
                Intent intentAndroid =
                        new Intent(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.parse("market://details?id=com.ua.selvirex.antitheft"));
                // The market intent is launched on the phone rather than on the watch.
                RemoteIntent.startRemoteActivity(this, intentAndroid, new ResultReceiver(new Handler()) {
                    @Override
                    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                        // Result code 0 shows the success overlay, 1 shows the failure overlay,
                        // and any other code throws.
                        if (resultCode == 0) {
                            new ConfirmationOverlay().showOn(MainActivity.this);
                        } else if (resultCode == 1) {
                            new ConfirmationOverlay().setType(ConfirmationOverlay.FAILURE_ANIMATION).showOn(MainActivity.this);
                        } else {
                            throw new IllegalStateException("Unexpected result " + resultCode);
                        }
                    }
                });
                break;

            case PlayStoreAvailability.PLAY_STORE_ON_PHONE_UNAVAILABLE:
                Log.d(TAG, "\tPLAY_STORE_ON_PHONE_UNAVAILABLE");
                break;

            default:
        }
    }

    @Override
    public void onDestroy() {
        // The stop message carries the first node's id, mirroring the start message from
        // checkAppOnPhone.
        wearClient.sendMessage("/stop_app " + wearClient.getFirstNode().getId());
        // Listeners are removed before super.onDestroy, so no message or node callback reaches the
        // destroyed activity.
        wearClient.unregisterListeners(this);

        if (capabilityListener != null) {
            wearClient.removeNodeListener(capabilityListener);
        }

        super.onDestroy();
    }
}
