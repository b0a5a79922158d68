/*
 * Shows and edits the alarm preferences for two situations, an alert group and a disconnect group.
 * Each group has sound, vibration, flash and brightness controls, and the fragment also holds the
 * stop-alarm method, hardware-button blocking and a Wi-Fi disconnect toggle. onCreateView binds
 * the views, loads one Settings object from SettingsManager, registers this fragment as listener
 * on every switch and slider, and then restores both groups from the stored values. Every callback
 * writes its change into that same Settings instance and persists it with saveSettings, and paid
 * features send free users to the upgrade screen and roll the control back. The ringtone pickers,
 * the lock-pattern screen and accessibility settings report back through onActivityResult, keyed
 * by request codes 1 to 4.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.enums.StopAlarmType;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.services.ButtonPressDetectingService;
import com.ua.selvirex.antitheft.ui.activity.SetLockPatternActivity;
import com.ua.selvirex.antitheft.ui.activity.UpgradeActivity;
import com.ua.selvirex.antitheft.ui.dialogs.AccessibilityConfirmDialog;
import com.ua.selvirex.antitheft.ui.dialogs.StopAlarmDialog;
import com.ua.selvirex.antitheft.utils.CountdownHelper;
import com.ua.selvirex.antitheft.utils.FingerprintManager;
import com.ua.selvirex.antitheft.utils.FlashManager;
import com.ua.selvirex.antitheft.utils.RingtoneIntents;
import com.ua.selvirex.antitheft.utils.ToastHelper;
import com.ua.selvirex.antitheft.utils.VibrationHelper;
import com.ua.selvirex.antitheft.utils.WearClient;

/**
 * The fragment is its own click, checked-change and seek-bar listener, so each handler switches on
 * the view id to find the setting it touches.
 */
public class MobileSettingFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Alert-group controls: each feature has a switch, a row that is enabled or disabled together
     * with the switch, and a seek bar holding its level.
     */
    @BindView(R.id.soundSwitch)
    SwitchCompat soundSwitch;
    @BindView(R.id.ringtoneButton)
    LinearLayout ringtoneButton;
    @BindView(R.id.volumeButton)
    LinearLayout volumeButton;
    @BindView(R.id.volumeSeekBar)
    SeekBar volumeSeekBar;
    @BindView(R.id.vibrationSwitch)
    SwitchCompat vibrationSwitch;
    @BindView(R.id.vibrationIntensityButton)
    LinearLayout vibrationIntensityButton;
    @BindView(R.id.vibrationIntensitySeekBar)
    SeekBar vibrationIntensitySeekBar;
    @BindView(R.id.flashSwitch)
    SwitchCompat flashSwitch;
    @BindView(R.id.flashIntensityButton)
    LinearLayout flashIntensityButton;
    @BindView(R.id.flashIntensitySeekBar)
    SeekBar flashIntensitySeekBar;
    @BindView(R.id.brightnessSwitch)
    SwitchCompat brightnessSwitch;
    @BindView(R.id.brightnessValueButton)
    LinearLayout brightnessValueButton;
    @BindView(R.id.brightnessValueSeekBar)
    SeekBar brightnessValueSeekBar;
    /**
     * Disconnect-group controls, one for one with the alert group above and handled by their own
     * cases in the same listeners.
     */
    @BindView(R.id.soundDisconnectSwitch)
    SwitchCompat soundDisconnectSwitch;
    @BindView(R.id.ringtoneDisconnectButton)
    LinearLayout ringtoneDisconnectButton;
    @BindView(R.id.volumeDisconnectButton)
    LinearLayout volumeDisconnectButton;
    @BindView(R.id.volumeDisconnectSeekBar)
    SeekBar volumeDisconnectSeekBar;
    @BindView(R.id.vibrationDisconnectSwitch)
    SwitchCompat vibrationDisconnectSwitch;
    @BindView(R.id.vibrationIntensityDisconnectButton)
    LinearLayout vibrationIntensityDisconnectButton;
    @BindView(R.id.vibrationIntensityDisconnectSeekBar)
    SeekBar vibrationIntensityDisconnectSeekBar;
    @BindView(R.id.flashDisconnectSwitch)
    SwitchCompat flashDisconnectSwitch;
    @BindView(R.id.flashIntensityDisconnectButton)
    LinearLayout flashIntensityDisconnectButton;
    @BindView(R.id.flashIntensityDisconnectSeekBar)
    SeekBar flashIntensityDisconnectSeekBar;
    @BindView(R.id.brightnessDisconnectSwitch)
    SwitchCompat brightnessDisconnectSwitch;
    @BindView(R.id.brightnessValueDisconnectButton)
    LinearLayout brightnessValueDisconnectButton;
    @BindView(R.id.brightnessValueDisconnectSeekBar)
    SeekBar brightnessValueDisconnectSeekBar;
    /**
     * Ringtone titles come from RingtoneManager for the stored URI and are refreshed when a picker
     * returns.
     */
    @BindView(R.id.ringtoneNameTextView)
    TextView ringtoneNameTextView;
    @BindView(R.id.ringtoneNameDisconnectTextView)
    TextView ringtoneNameDisconnectTextView;
    /**
     * Clicks on this row are routed through onClick to the stop-alarm dialog, and the label below
     * shows the chosen type.
     */
    @BindView(R.id.stopAlarmTypeButton)
    LinearLayout stopAlarmTypeButton;
    @BindView(R.id.stopAlarmTypeTextView)
    TextView stopAlarmTypeTextView;
    /**
     * Stays on only while the accessibility-based ButtonPressDetectingService is running, as
     * enforced in restoreDisconnectSettings and onActivityResult.
     */
    @BindView(R.id.disableButtonsSwitch)
    SwitchCompat disableButtonsSwitch;
    @BindView(R.id.disconnectByWifiSwitch)
    SwitchCompat disconnectByWifiSwitch;

    /**
     * Request code for the accessibility settings screen; onActivityResult matches it with the
     * literal case 4, so both must change together.
     */
    private final int defaultRequestCode = 4;
    /**
     * settings is loaded in onCreateView and is the single object every handler mutates before
     * calling saveSettings.
     */
    private SettingsManager settingsManager = SettingsManager.getInstance();
    private Settings settings;
    /**
     * Shared countdown used by both the sound and vibration previews and cancelled in onDestroy.
     */
    private CountdownHelper timerManager = CountdownHelper.getInstance();
    /**
     * Current sound-preview player; released when the preview countdown finishes or stops, or when
     * a preview is requested at volume zero.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in onCreateView; it supplies the music stream's maximum for the volume sliders and sets
     * that stream's volume during previews.
     */
    private AudioManager audioManager;
    private FlashManager flashManager = FlashManager.getInstance();
    /**
     * Used only when the Wi-Fi disconnect toggle changes, to push the serialized settings.
     */
    private WearClient messageSender = WearClient.getInstance();
    /**
     * Queried for the sensor state when the fingerprint stop type is chosen.
     */
    private FingerprintManager fingerprintManager = FingerprintManager.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_mobile_settings, null);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this, view);

        // The settings object is fetched again each time the view is created, so it reflects what
        // was last saved.
        settings = settingsManager.getSettings();
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Initialized before the restore calls, which ask isFlashAvailable.
        flashManager.init(0);

        // Listeners are attached before restoring, so setChecked in the restore methods reaches
        // onCheckedChanged whenever it actually flips a switch.
        soundSwitch.setOnCheckedChangeListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(this);
        vibrationSwitch.setOnCheckedChangeListener(this);
        vibrationIntensitySeekBar.setOnSeekBarChangeListener(this);
        flashSwitch.setOnCheckedChangeListener(this);
        flashIntensitySeekBar.setOnSeekBarChangeListener(this);
        brightnessSwitch.setOnCheckedChangeListener(this);
        brightnessValueSeekBar.setOnSeekBarChangeListener(this);

        soundDisconnectSwitch.setOnCheckedChangeListener(this);
        volumeDisconnectSeekBar.setOnSeekBarChangeListener(this);
        vibrationDisconnectSwitch.setOnCheckedChangeListener(this);
        vibrationIntensityDisconnectSeekBar.setOnSeekBarChangeListener(this);
        flashDisconnectSwitch.setOnCheckedChangeListener(this);
        flashIntensityDisconnectSeekBar.setOnSeekBarChangeListener(this);
        brightnessDisconnectSwitch.setOnCheckedChangeListener(this);
        brightnessValueDisconnectSeekBar.setOnSeekBarChangeListener(this);

        stopAlarmTypeButton.setOnClickListener(this);

        disableButtonsSwitch.setOnCheckedChangeListener(this);
        disconnectByWifiSwitch.setOnCheckedChangeListener(this);

        // The restore calls must come last: they rely on the bound views, the loaded settings, the
        // audio manager and the registered listeners.
        restoreAlertSettings();
        restoreDisconnectSettings();

        return view;
    }

    /**
     * Copies the alert-group values into the controls. After each setChecked it calls
     * onCheckedChanged directly, because the listener fires only on a state change and the
     * dependent rows still need enabling. Since the switch already equals the stored value, the
     * compare-and-save step in the handler does not write. A free user whose flash or brightness
     * is stored on is sent to the upgrade screen by that call, and the switch is turned off and
     * saved off.
     */
    public void restoreAlertSettings() {
        // Sound
        soundSwitch.setChecked(settings.isRingtoneOn());
        onCheckedChanged(soundSwitch, soundSwitch.isChecked());
        // The maximum is set before the progress, so the slider uses the device's music-stream
        // volume range. If that maximum is 15, a stored volume of 20 is shown clamped at 15.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(settings.getRingtoneVolume());

        Uri ringtoneUri;
        // With no stored URI, the system default alarm sound is used and persisted, so the volume
        // slider preview, which needs a non-empty URI, works from the start.
        if (!TextUtils.isEmpty(settings.getRingtoneUri())) {
            ringtoneUri = Uri.parse(settings.getRingtoneUri());
        } else {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (ringtoneUri != null) {
                settings.setRingtoneUri(ringtoneUri.toString());
                settingsManager.saveSettings(settings);
            }
        }
        // When the device has no default alarm sound either, the volume controls stay disabled
        // whatever the switch says.
        if (ringtoneUri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), ringtoneUri);
            if (ringtone != null)
                ringtoneNameTextView.setText(ringtone.getTitle(getActivity()));
            volumeButton.setEnabled(soundSwitch.isChecked());
            volumeSeekBar.setEnabled(soundSwitch.isChecked());
        } else {
            volumeButton.setEnabled(false);
            volumeSeekBar.setEnabled(false);
        }

        // Vibration
        vibrationSwitch.setChecked(settings.isVibrationOn());
        onCheckedChanged(vibrationSwitch, vibrationSwitch.isChecked());
        vibrationIntensitySeekBar.setProgress(settings.getVibrationIntensity());

        // Flash
        flashSwitch.setChecked(settings.isFlashOn() && flashManager.isFlashAvailable());
        onCheckedChanged(flashSwitch, flashSwitch.isChecked());
        flashIntensitySeekBar.setProgress(settings.getFlashIntensity());

        // Brightness
        brightnessSwitch.setChecked(settings.isBrightnessOn());
        onCheckedChanged(brightnessSwitch, brightnessSwitch.isChecked());
        brightnessValueSeekBar.setProgress(settings.getBrightnessValue());
    }

    /**
     * Mirrors restoreAlertSettings for the disconnect group, then restores the stop-alarm label,
     * button blocking and the Wi-Fi toggle.
     */
    public void restoreDisconnectSettings() {
        // Sound
        soundDisconnectSwitch.setChecked(settings.isRingtoneDisconnectOn());
        onCheckedChanged(soundDisconnectSwitch, soundDisconnectSwitch.isChecked());
        volumeDisconnectSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeDisconnectSeekBar.setProgress(settings.getRingtoneDisconnectVolume());

        Uri ringtoneUri;
        if (!TextUtils.isEmpty(settings.getRingtoneDisconnectUri())) {
            ringtoneUri = Uri.parse(settings.getRingtoneDisconnectUri());
        } else {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (ringtoneUri != null) {
                settings.setRingtoneDisconnectUri(ringtoneUri.toString());
                settingsManager.saveSettings(settings);
            }
        }
        if (ringtoneUri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), ringtoneUri);
            if (ringtone != null)
                ringtoneNameDisconnectTextView.setText(ringtone.getTitle(getActivity()));
            volumeDisconnectButton.setEnabled(soundDisconnectSwitch.isChecked());
            volumeDisconnectSeekBar.setEnabled(soundDisconnectSwitch.isChecked());
        } else {
            volumeDisconnectButton.setEnabled(false);
            volumeDisconnectSeekBar.setEnabled(false);
        }

        // Vibration
        vibrationDisconnectSwitch.setChecked(settings.isVibrationDisconnectOn());
        onCheckedChanged(vibrationDisconnectSwitch, vibrationDisconnectSwitch.isChecked());
        vibrationIntensityDisconnectSeekBar.setProgress(settings.getVibrationDisconnectIntensity());

        // Flash
        flashDisconnectSwitch.setChecked(settings.isFlashDisconnectOn() && flashManager.isFlashAvailable());
        onCheckedChanged(flashDisconnectSwitch, flashDisconnectSwitch.isChecked());
        flashIntensityDisconnectSeekBar.setProgress(settings.getFlashDisconnectIntensity());

        // Brightness
        brightnessDisconnectSwitch.setChecked(settings.isBrightnessDisconnectOn());
        onCheckedChanged(brightnessDisconnectSwitch, brightnessDisconnectSwitch.isChecked());
        brightnessValueDisconnectSeekBar.setProgress(settings.getBrightnessDisconnectValue());

        // The stored id is turned back into a StopAlarmType just to show its name.
        StopAlarmType type = StopAlarmType.fromTypeId(settings.getStopAlarmTypeId());
        stopAlarmTypeTextView.setText(type.getNameResId());

        // Button blocking shows on only if it is stored on and the service is running. A stale
        // stored "on" while the service is stopped is cleared and saved, so stored state and
        // switch agree.
        disableButtonsSwitch.setChecked(ButtonPressDetectingService.isRunning() && settings.isDisableButtonsOn());
        if (settings.isDisableButtonsOn() && !ButtonPressDetectingService.isRunning()) {
            settings.setDisableButtonsOn(false);
            settingsManager.saveSettings(settings);
        }
        // This setChecked can reach onCheckedChanged, but the value matches the stored one there,
        // so nothing is saved or sent.
        disconnectByWifiSwitch.setChecked(settings.isDisconnectByWifiOn());
    }

    @Override
    public void onClick(View v) {
        // Only the stop-alarm row is registered here; the dialog preselects the current type and
        // hands the choice to onStopAlarmTypeSelected.
        switch (v.getId()) {
            case R.id.stopAlarmTypeButton:
                int currentTypeId = settings.getStopAlarmTypeId();
                StopAlarmType type = StopAlarmType.fromTypeId(currentTypeId);
                StopAlarmDialog.show(getActivity(), type.getTypeId(), new StopAlarmDialog.StopAlarmTypeListener() {
                    @Override
                    public void onTypeSelected(StopAlarmType type) {
                        onStopAlarmTypeSelected(type);
                    }
                });
                break;
        }
    }

    /**
     * Lock pattern and fingerprint are premium types, so a free user gets the upgrade screen and
     * the stored type stays as it was. Lock pattern is not applied here: it waits for the pattern
     * screen to return OK under request code 3. Fingerprint is applied only when the sensor is
     * READY. In every other state the user gets a toast and, for two of them, a system settings
     * screen, and must pick the type again afterwards.
     */
    private void onStopAlarmTypeSelected(StopAlarmType type) {
        if (!settingsManager.isPremium() && (type == StopAlarmType.LOCK_PATTERN || type == StopAlarmType.FINGERPRINT)) {
            startActivity(UpgradeActivity.createIntent(getActivity(), false));
        } else {
            if (type == StopAlarmType.LOCK_PATTERN) {
                startActivityForResult(SetLockPatternActivity.createIntent(getActivity()), 3);
            } else if (type == StopAlarmType.FINGERPRINT) {
                FingerprintManager.SensorState sensorState = fingerprintManager.getSensorState(getActivity());
                switch (sensorState) {
                    case READY:
                        applyStopAlarmType(type);
                        break;
                    case NO_FINGERPRINTS:
                        ToastHelper.show(getActivity(), R.string.register_fingerprint);
                        startActivity(FingerprintManager.getSecuritySettingsIntent(getActivity()));
                        break;
                    case NOT_BLOCKED:
                        ToastHelper.show(getActivity(), R.string.lock_screen_security_not_enabled);
                        startActivity(FingerprintManager.getSetPasswordIntent(getActivity()));
                        break;
                    case PERMISSION_NOT_GRANTED:
                        ToastHelper.show(getActivity(), R.string.fingerprint_permission_not_granted);
                        break;
                }
            } else {
                applyStopAlarmType(type);
            }
        }
    }

    /**
     * Updates the label, then stores the type id. Choosing any type except lock pattern also wipes
     * the saved pattern by storing an empty string.
     */
    private void applyStopAlarmType(StopAlarmType type) {
        stopAlarmTypeTextView.setText(getString(type.getNameResId()));

        if (type != StopAlarmType.LOCK_PATTERN) {
            settingsManager.saveLockPattern("");
        }

        settings.setStopAlarmTypeId(type.getTypeId());
        settingsManager.saveSettings(settings);
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.soundSwitch:
                ringtoneButton.setEnabled(isChecked);
                volumeButton.setEnabled(isChecked);
                volumeSeekBar.setEnabled(isChecked);
                if (settings.isRingtoneOn() != isChecked) {
                    settings.setRingtoneOn(isChecked);
                    settingsManager.saveSettings(settings);
                }
                break;
            case R.id.vibrationSwitch:
                vibrationIntensityButton.setEnabled(isChecked);
                vibrationIntensitySeekBar.setEnabled(isChecked);
                if (settings.isVibrationOn() != isChecked) {
                    settings.setVibrationOn(isChecked);
                    settingsManager.saveSettings(settings);
                }
                break;
            case R.id.flashSwitch:
                // Hardware is checked before premium. The rollback setChecked(false) re-enters
                // this method with false, which reaches the last branch, disables the row and
                // saves "off" if the stored value was on.
                if (isChecked && !flashManager.isFlashAvailable()) {
                    ToastHelper.show(getActivity(), R.string.your_device_does_not_support_flash);
                    flashSwitch.setChecked(false);
                } else if (!settingsManager.isPremium() && isChecked) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    flashSwitch.setChecked(false);
                } else {
                    flashIntensityButton.setEnabled(isChecked);
                    flashIntensitySeekBar.setEnabled(isChecked);
                    if (settings.isFlashOn() != isChecked) {
                        settings.setFlashOn(isChecked);
                        settingsManager.saveSettings(settings);
                    }
                }
                break;
            case R.id.brightnessSwitch:
                // Brightness has no hardware check, only the premium gate, with the same rollback
                // through setChecked(false).
                if (!settingsManager.isPremium() && isChecked) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    brightnessSwitch.setChecked(false);
                } else {
                    brightnessValueButton.setEnabled(isChecked);
                    brightnessValueSeekBar.setEnabled(isChecked);
                    if (settings.isBrightnessOn() != isChecked) {
                        settings.setBrightnessOn(isChecked);
                        settingsManager.saveSettings(settings);
                    }
                }
                break;
            // Disconnect-group cases repeat the alert-group logic against their own settings
            // fields.
            case R.id.soundDisconnectSwitch:
                ringtoneDisconnectButton.setEnabled(isChecked);
                volumeDisconnectButton.setEnabled(isChecked);
                volumeDisconnectSeekBar.setEnabled(isChecked);
                if (settings.isRingtoneDisconnectOn() != isChecked) {
                    settings.setRingtoneDisconnectOn(isChecked);
                    settingsManager.saveSettings(settings);
                }
                break;
            case R.id.vibrationDisconnectSwitch:
                vibrationIntensityDisconnectButton.setEnabled(isChecked);
                vibrationIntensityDisconnectSeekBar.setEnabled(isChecked);
                if (settings.isVibrationDisconnectOn() != isChecked) {
                    settings.setVibrationDisconnectOn(isChecked);
                    settingsManager.saveSettings(settings);
                }
                break;
            case R.id.flashDisconnectSwitch:
                if (isChecked && !flashManager.isFlashAvailable()) {
                    ToastHelper.show(getActivity(), R.string.your_device_does_not_support_flash);
                    flashDisconnectSwitch.setChecked(false);
                } else if (!settingsManager.isPremium() && isChecked) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    flashDisconnectSwitch.setChecked(false);
                } else {
                    flashIntensityDisconnectButton.setEnabled(isChecked);
                    flashIntensityDisconnectSeekBar.setEnabled(isChecked);
                    if (settings.isFlashDisconnectOn() != isChecked) {
                        settings.setFlashDisconnectOn(isChecked);
                        settingsManager.saveSettings(settings);
                    }
                }
                break;
            case R.id.brightnessDisconnectSwitch:
                if (!settingsManager.isPremium() && isChecked) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    brightnessDisconnectSwitch.setChecked(false);
                } else {
                    brightnessValueDisconnectButton.setEnabled(isChecked);
                    brightnessValueDisconnectSeekBar.setEnabled(isChecked);
                    if (settings.isBrightnessDisconnectOn() != isChecked) {
                        settings.setBrightnessDisconnectOn(isChecked);
                        settingsManager.saveSettings(settings);
                    }
                }
                break;
            // Turning blocking on needs the accessibility service. If it is not running, the
            // dialog is shown and the method returns without saving; the switch stays visibly on
            // until onActivityResult with code 4 or the dialog's negative button sets its final
            // state. Turning it off, or on while the service runs, saves immediately.
            case R.id.disableButtonsSwitch:
                if (!settingsManager.isPremium() && isChecked) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    disableButtonsSwitch.setChecked(false);
                } else {
                    if (settings.isDisableButtonsOn() != isChecked) {
                        if (isChecked) {
                            if (!ButtonPressDetectingService.isRunning()) {
                                String serviceName = getString(R.string.acc_service_name_for_detect_touch);
                                String text = getString(R.string.accessibility_block_button_dialog_text, serviceName);
                                showAccessibilityDialog(text);
                                return;
                            } else {
                                settings.setDisableButtonsOn(true);
                                settingsManager.saveSettings(settings);
                            }
                        } else {
                            settings.setDisableButtonsOn(false);
                            settingsManager.saveSettings(settings);
                        }
                    }
                }
                break;
            case R.id.disconnectByWifiSwitch:
                // Besides saving, the whole settings object is serialized to JSON and sent through
                // WearClient on the "/send_settings" path; no other switch sends it.
                if (settings.isDisconnectByWifiOn() != isChecked) {
                    settings.setDisconnectByWifiOn(isChecked);
                    settingsManager.saveSettings(settings);
                    String json = JsonConverter.getInstance().toJson(settings);
                    messageSender.sendMessage("/send_settings", json.getBytes());
                }
                break;
        }
    }

    /**
     * The positive button opens accessibility settings for result under defaultRequestCode. The
     * negative button unchecks the switch, which re-enters onCheckedChanged with false, and since
     * "on" was never saved, nothing is written.
     */
    public void showAccessibilityDialog(String text) {
        new AccessibilityConfirmDialog(getActivity(), text, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startActivityForResult(RingtoneIntents.getAccessibilitySettingsIntent(), defaultRequestCode);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                disableButtonsSwitch.setChecked(false);
            }
        });
    }

    /**
     * Intermediate slider positions are ignored; values are applied only when the touch ends in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reads the final slider value and applies it per slider. For premium sliders, a free user who
     * leaves the stored value gets the upgrade screen, the slider is reset and the method returns
     * before saving. For example, with stored intensity 50, dragging to 80 resets to 50, while
     * releasing at 50 passes and replays the preview.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        switch (seekBar.getId()) {
            case R.id.volumeSeekBar:
                // The volume is stored only when a ringtone URI exists; without one, the save
                // below still runs but writes nothing new.
                String alarmSoundUri = settings.getRingtoneUri();
                if (!TextUtils.isEmpty(alarmSoundUri)) {
                    Uri uri = Uri.parse(alarmSoundUri);
                    playRingtonePreview(progress, uri);
                    settings.setRingtoneVolume(progress);
                }
                break;
            case R.id.vibrationIntensitySeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getVibrationIntensity())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    vibrationIntensitySeekBar.setProgress(settings.getVibrationIntensity());
                    return;
                } else {
                    vibratePreview(progress);
                    settings.setVibrationIntensity(progress);
                }
                break;
            case R.id.flashIntensitySeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getFlashIntensity())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    flashIntensitySeekBar.setProgress(settings.getFlashIntensity());
                    return;
                } else {
                    flashPreview(progress);
                    settings.setFlashIntensity(progress);
                }
                break;
            // Brightness has no preview; the value is only stored.
            case R.id.brightnessValueSeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getBrightnessValue())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    brightnessValueSeekBar.setProgress(settings.getBrightnessValue());
                    return;
                } else {
                    settings.setBrightnessValue(progress);
                }
                break;
            case R.id.volumeDisconnectSeekBar:
                String disconnectSoundUri = settings.getRingtoneDisconnectUri();
                if (!TextUtils.isEmpty(disconnectSoundUri)) {
                    Uri uri = Uri.parse(disconnectSoundUri);
                    playRingtonePreview(progress, uri);
                    settings.setRingtoneDisconnectVolume(progress);
                }
                break;
            case R.id.vibrationIntensityDisconnectSeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getVibrationDisconnectIntensity())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    vibrationIntensityDisconnectSeekBar.setProgress(settings.getVibrationDisconnectIntensity());
                    return;
                } else {
                    vibratePreview(progress);
                    settings.setVibrationDisconnectIntensity(progress);
                }
                break;
            case R.id.flashIntensityDisconnectSeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getFlashDisconnectIntensity())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    flashIntensityDisconnectSeekBar.setProgress(settings.getFlashDisconnectIntensity());
                    return;
                } else {
                    flashPreview(progress);
                    settings.setFlashDisconnectIntensity(progress);
                }
                break;
            case R.id.brightnessValueDisconnectSeekBar:
                if (!settingsManager.isPremium() && (progress != settings.getBrightnessDisconnectValue())) {
                    startActivity(UpgradeActivity.createIntent(getActivity(), false));
                    brightnessValueDisconnectSeekBar.setProgress(settings.getBrightnessDisconnectValue());
                    return;
                } else {
                    settings.setBrightnessDisconnectValue(progress);
                }
                break;
        }
        // One save covers every case that reaches its break; the gated cases return earlier.
        settingsManager.saveSettings(settings);
    }

    /**
     * For a volume above zero, this starts a countdown of 3000 whose finish or stop releases the
     * player. It then sets the system music stream to the chosen volume index, with flags 0 so no
     * volume UI appears, and plays the URI. A volume of zero cancels the countdown and releases
     * any current player instead.
     */
    private void playRingtonePreview(int volume, Uri uri) {
        if (volume > 0) {
            // Releases the preview player once the countdown ends
            timerManager.start(3000, new CountdownHelper.CountdownListener() {
                @Override
                public void onTick(long count, String text) {
                }

                @Override
                public void onFinish() {
                    if (mediaPlayer != null) mediaPlayer.release();
                }

                @Override
                public void onStop() {
                    if (mediaPlayer != null) mediaPlayer.release();
                }
            });
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            if (uri != null) {
                try {
                    // A failure while creating or starting the player is caught and shown as a
                    // toast.
                    mediaPlayer = MediaPlayer.create(getActivity(), uri);
                    mediaPlayer.start();
                } catch (Exception error) {
                    ToastHelper.show(getActivity(), "Error play sound");
                }
            } else {
                ToastHelper.show(getActivity(), "Error play sound");
            }
        } else {
            timerManager.cancel();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    /**
     * The slider value is used as the vibration duration for each tick. Ticks are spaced at
     * duration plus 30, so each pulse ends before the next starts: a value of 200 vibrates for 200
     * every 230 across a span of 3000. A value of zero starts nothing.
     */
    private void vibratePreview(final int duration) {
        if (duration > 0) {
            int interval = duration + 30;
            timerManager.start(interval, 3000, new CountdownHelper.CountdownListener() {
                @Override
                public void onTick(long count, String text) {
                    VibrationHelper.vibrate(getActivity(), duration);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onStop() {

                }
            });
        }
    }

    /**
     * Hands the slider value to FlashManager unchanged.
     */
    private void flashPreview(int intensity) {
        flashManager.startFlash(intensity);
    }

    @OnClick(R.id.ringtoneButton)
    public void onRingtoneButtonClick() {
        String ringtoneUriString = settings.getRingtoneUri();
        if (settingsManager.isPremium() || TextUtils.isEmpty(ringtoneUriString)) {
            Uri uri = null;
            if (!TextUtils.isEmpty(ringtoneUriString)) uri = Uri.parse(ringtoneUriString);
            startActivityForResult(RingtoneIntents.getRingtonePickerIntent(getActivity(), uri), 1);
        } else {
            startActivity(UpgradeActivity.createIntent(getActivity(), false));
        }
    }

    @OnClick(R.id.ringtoneDisconnectButton)
    public void onRingtoneDisconnectButtonClick() {
        String ringtoneUriString = settings.getRingtoneDisconnectUri();
        if (settingsManager.isPremium() || TextUtils.isEmpty(ringtoneUriString)) {
            Uri uri = null;
            if (!TextUtils.isEmpty(ringtoneUriString)) uri = Uri.parse(ringtoneUriString);
            startActivityForResult(RingtoneIntents.getRingtonePickerIntent(getActivity(), uri), 2);
        } else {
            startActivity(UpgradeActivity.createIntent(getActivity(), false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    // A picker that answers OK with no ringtone leaves the stored one.
                    if (uri == null) break;
                    Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                    if (requestCode == 1) {
                        ringtoneNameTextView.setText(ringtone.getTitle(getActivity()));
                        settings.setRingtoneUri(uri.toString());
                        volumeButton.setEnabled(true);
                        volumeSeekBar.setEnabled(true);
                    } else {
                        ringtoneNameDisconnectTextView.setText(ringtone.getTitle(getActivity()));
                        settings.setRingtoneDisconnectUri(uri.toString());
                        volumeDisconnectButton.setEnabled(true);
                        volumeDisconnectSeekBar.setEnabled(true);
                    }
                    settingsManager.saveSettings(settings);
                    break;
                case 3:
                    // The lock-pattern type is applied only on OK; any other result leaves the
                    // previous stop type stored.
                    applyStopAlarmType(StopAlarmType.LOCK_PATTERN);
                    break;
                case 4:
                    // setChecked re-enters onCheckedChanged, which may already save the new state;
                    // the next two lines store and save it regardless.
                    disableButtonsSwitch.setChecked(ButtonPressDetectingService.isRunning());
                    settings.setDisableButtonsOn(ButtonPressDetectingService.isRunning());
                    settingsManager.saveSettings(settings);
                    break;
            }
        } else {
            switch (requestCode) {
                // Code 4 is handled the same as in the OK branch, because only whether the service
                // is now running decides the switch and the stored value.
                case 4:
                    disableButtonsSwitch.setChecked(ButtonPressDetectingService.isRunning());
                    settings.setDisableButtonsOn(ButtonPressDetectingService.isRunning());
                    settingsManager.saveSettings(settings);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the flash helper set up in onCreateView and cancels any running preview
        // countdown.
        flashManager.release();
        timerManager.cancel();
        super.onDestroy();
    }
}
