/*
 * Shows and edits the watch alert settings for a disconnect: a sound switch with volume, a
 * vibration switch with intensity, and a choice between an alarm screen and a notification.
 * onCreateView binds the views, reads one Settings object from SettingsManager, registers this
 * fragment as the listener of the switches, seek bars and radio group, and fills the views from
 * that object. Each accepted user change is written into that Settings, saved through
 * SettingsManager, turned into JSON and sent to the watch under "/send_settings". Users without
 * premium are sent to UpgradeActivity instead of getting the alarm screen or an intensity change,
 * and an accepted intensity change plays a vibration preview.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.ui.activity.UpgradeActivity;
import com.ua.selvirex.antitheft.utils.CountdownTimer;
import com.ua.selvirex.antitheft.utils.VibrationHelper;
import com.ua.selvirex.antitheft.utils.WearClient;

/**
 * Acts as its own listener for the switches, the radio group and both seek bars, telling them
 * apart by view id.
 */
public class WatchSettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.soundSwitch)
    SwitchCompat soundSwitch;
    @BindView(R.id.volumeButton)
    LinearLayout volumeButton;
    @BindView(R.id.volumeSeekBar)
    SeekBar volumeSeekBar;
    //Disconnect
    @BindView(R.id.vibrationDisconnectSwitch)
    SwitchCompat vibrationDisconnectSwitch;
    @BindView(R.id.vibrationIntensityDisconnectButton)
    LinearLayout vibrationIntensityDisconnectButton;
    @BindView(R.id.vibrationIntensityDisconnectSeekBar)
    SeekBar vibrationIntensityDisconnectSeekBar;
    //Other
    @BindView(R.id.showScreenRadioGroup)
    RadioGroup showScreenRadioGroup;
    @BindView(R.id.showAlarmScreenRadioButton)
    RadioButton showAlarmScreenRadioButton;
    @BindView(R.id.showNotificationRadioButton)
    RadioButton showNotificationRadioButton;

    /**
     * A single working copy shared by all handlers. Views are compared against it to decide
     * whether a change needs saving and sending.
     */
    private Settings settings;
    private SettingsManager settingsManager = SettingsManager.getInstance();
    /**
     * Drives the vibration preview and is cancelled in onDestroy.
     */
    private CountdownTimer countdownHelper = new CountdownTimer();
    private WearClient watchMessenger = WearClient.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout attributes on the XML root are not applied.
        // The fragment framework attaches the returned view.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_watch_settings, null);
        // Fills the @BindView fields, and every later line assumes they are non-null.
        ButterKnife.bind(this, view);
        // Must be read before loadSettingsToViews and before any listener can fire, because every
        // handler dereferences settings.
        settings = settingsManager.getSettings();

        // Listeners are set before the views are filled, so the setChecked calls in
        // loadSettingsToViews reach the handlers. The handlers skip saving when the view already
        // matches settings.
        soundSwitch.setOnCheckedChangeListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(this);

        vibrationDisconnectSwitch.setOnCheckedChangeListener(this);
        vibrationIntensityDisconnectSeekBar.setOnSeekBarChangeListener(this);

        showScreenRadioGroup.setOnCheckedChangeListener(this);

        loadSettingsToViews();

        return view;
    }

    /**
     * Pushes stored values into the views. The switch handlers see matching values, and
     * setProgress from code does not reach onStopTrackingTouch, so neither sends anything. If
     * neither screen flag is set, no radio button is checked.
     */
    public void loadSettingsToViews() {
        soundSwitch.setChecked(settings.isRingtoneDisconnectOnWatch());
        // Called directly because setChecked notifies only on a real change. This sets the enabled
        // state of the volume row and seek bar even when the switch was already in that state.
        onCheckedChanged(soundSwitch, soundSwitch.isChecked());
        volumeSeekBar.setProgress(settings.getRingtoneDisconnectVolumeWatch());

        vibrationDisconnectSwitch.setChecked(settings.isVibrationDisconnectOnWatch());
        onCheckedChanged(vibrationDisconnectSwitch, vibrationDisconnectSwitch.isChecked());
        vibrationIntensityDisconnectSeekBar.setProgress(settings.getVibrationDisconnectIntensityWatch());

        if (settings.isShowAlarmDisconnectScreenWatch()) {
            showAlarmScreenRadioButton.setChecked(true);
        } else if (settings.isShowDisconnectNotificationWatch()) {
            showNotificationRadioButton.setChecked(true);
        }
    }

    /**
     * Enables or disables the controls that depend on the switch. It persists and sends the new
     * value only when it differs from settings, so calls from loadSettingsToViews cause no
     * traffic.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.soundSwitch:
                volumeButton.setEnabled(isChecked);
                volumeSeekBar.setEnabled(isChecked);
                if (settings.isRingtoneDisconnectOnWatch() != isChecked) {
                    settings.setRingtoneDisconnectOnWatch(isChecked);
                    settingsManager.saveSettings(settings);
                    String settingsJson = JsonConverter.getInstance().toJson(settings);
                    // getBytes encodes the JSON with the platform default charset.
                    watchMessenger.sendMessage("/send_settings", settingsJson.getBytes());
                }
                break;
            case R.id.vibrationDisconnectSwitch:
                vibrationIntensityDisconnectButton.setEnabled(isChecked);
                vibrationIntensityDisconnectSeekBar.setEnabled(isChecked);
                if (settings.isVibrationDisconnectOnWatch() != isChecked) {
                    settings.setVibrationDisconnectOnWatch(isChecked);
                    settingsManager.saveSettings(settings);
                    String settingsJson = JsonConverter.getInstance().toJson(settings);
                    watchMessenger.sendMessage("/send_settings", settingsJson.getBytes());
                }
                break;
        }
    }

    /**
     * Keeps the two screen flags mutually exclusive. Settings are saved and sent only when the
     * chosen option was not already on.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean needSendSettings = false;
        switch (checkedId) {
            case R.id.showAlarmScreenRadioButton:
                // Without premium the selection is undone. Checking the notification button calls
                // this method again with its id, which stores and sends the notification choice if
                // it was not already set. The return skips the code below for the alarm case.
                if (!settingsManager.isPremium()) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    showNotificationRadioButton.setChecked(true);
                    return;
                }

                if (!settings.isShowAlarmDisconnectScreenWatch()) {
                    needSendSettings = true;
                }
                settings.setShowAlarmDisconnectScreenWatch(true);
                settings.setShowDisconnectNotificationWatch(false);
                break;
            case R.id.showNotificationRadioButton:
                if (!settings.isShowDisconnectNotificationWatch()) {
                    needSendSettings = true;
                }
                settings.setShowAlarmDisconnectScreenWatch(false);
                settings.setShowDisconnectNotificationWatch(true);
                break;
        }

        if (needSendSettings) {
            settingsManager.saveSettings(settings);
            String settingsJson = JsonConverter.getInstance().toJson(settings);
            watchMessenger.sendMessage("/send_settings", settingsJson.getBytes());
        }
    }

    /**
     * Progress is applied only when the user lets go, in onStopTrackingTouch, so dragging sends
     * nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves and sends when the user releases a seek bar. For example, a premium user releasing the
     * intensity bar at 40 starts a preview with 40 and stores 40. The JSON then goes to both
     * "/send_settings" and "/text_disconnect_alert".
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        switch (seekBar.getId()) {
            case R.id.volumeSeekBar:
                settings.setRingtoneDisconnectVolumeWatch(progress);
                break;
            case R.id.vibrationIntensityDisconnectSeekBar:
                // A non-premium user may release at the stored value without being redirected. Any
                // other value is reset to the stored one, and nothing is saved or sent.
                if (!settingsManager.isPremium() && progress != settings.getVibrationDisconnectIntensityWatch()) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    vibrationIntensityDisconnectSeekBar.setProgress(settings.getVibrationDisconnectIntensityWatch());
                    return;
                }
                startCountdown(progress);
                settings.setVibrationDisconnectIntensityWatch(progress);
                break;
        }

        // Reached for the volume bar, and for the intensity bar when the change is allowed. The
        // volume bar has no premium check.
        settingsManager.saveSettings(settings);
        String settingsJson = JsonConverter.getInstance().toJson(settings);

        watchMessenger.sendMessage("/send_settings", settingsJson.getBytes());
        watchMessenger.sendMessage("/text_disconnect_alert", settingsJson.getBytes());
    }

    /**
     * Previews an intensity by repeating a vibration, and a duration of zero or less starts
     * nothing. For example, duration 100 gives the timer a total of 130 with a tick interval of
     * 3000, and each tick passes 100 to VibrationHelper.vibrate.
     */
    private void startCountdown(final int duration) {
        if (duration > 0) {
            long countdownTime = duration + 30;
            countdownHelper.start(countdownTime, 3000, new CountdownTimer.TickListener() {
                @Override
                public void onTick(long millisUntilFinished, String textTime) {
                    VibrationHelper.vibrate(getActivity(), duration);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Stops the preview so ticks do not call getActivity after the fragment is gone.
        countdownHelper.cancel();
        super.onDestroy();
    }
}
