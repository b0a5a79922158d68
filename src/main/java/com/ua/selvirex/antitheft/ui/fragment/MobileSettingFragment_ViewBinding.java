/*
 * Wires the views of a mobile settings layout into a MobileSettingFragment and later releases
 * them. The constructor looks up each view by id in the given root and stores it in a
 * package-visible field of the fragment. It also attaches debounced click listeners to the two
 * ringtone rows, and these forward to the fragment's handler methods. It keeps the fragment and
 * those two row views so that unbind can null every field it filled and detach both listeners.
 * Unbind may run only once per binding.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ua.selvirex.antitheft.R;

public class MobileSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how a second unbind call
   * is detected.
   */
  private MobileSettingFragment boundFragment;

  /**
   * Kept only so unbind can detach the click listener set on the ringtone row.
   */
  private View ringtoneButtonView;

  /**
   * Same role as ringtoneButtonView, for the ringtone row in the disconnect section.
   */
  private View ringtoneDisconnectButtonView;

  /**
   * Must run on the UI thread, as the annotation states. A lookup fails with an exception whose
   * message includes the quoted field description if the id is absent from source or the view has
   * another type, so the layout and the fragment's fields must stay in step.
   */
  @UiThread
  public MobileSettingFragment_ViewBinding(final MobileSettingFragment target, View source) {
    this.boundFragment = target;

    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'soundSwitch'", SwitchCompat.class);
    View view;
    // A view that carries both a field and a click handler is first fetched as a plain View, so
    // the same reference can be cast for the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ringtoneButton, "field 'ringtoneButton' and method 'onRingtoneButtonClick'");
    target.ringtoneButton = Utils.castView(view, R.id.ringtoneButton, "field 'ringtoneButton'", LinearLayout.class);
    this.ringtoneButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once. The anonymous listener captures target, which is
    // why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRingtoneButtonClick();
      }
    });
    // The rest of this section's views only fill fields and get no listener from this class.
    target.ringtoneNameTextView = Utils.findRequiredViewAsType(source, R.id.ringtoneNameTextView, "field 'ringtoneNameTextView'", TextView.class);
    target.volumeButton = Utils.findRequiredViewAsType(source, R.id.volumeButton, "field 'volumeButton'", LinearLayout.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
    target.vibrationSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationSwitch, "field 'vibrationSwitch'", SwitchCompat.class);
    target.vibrationIntensityButton = Utils.findRequiredViewAsType(source, R.id.vibrationIntensityButton, "field 'vibrationIntensityButton'", LinearLayout.class);
    target.vibrationIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.vibrationIntensitySeekBar, "field 'vibrationIntensitySeekBar'", SeekBar.class);
    target.flashSwitch = Utils.findRequiredViewAsType(source, R.id.flashSwitch, "field 'flashSwitch'", SwitchCompat.class);
    target.flashIntensityButton = Utils.findRequiredViewAsType(source, R.id.flashIntensityButton, "field 'flashIntensityButton'", LinearLayout.class);
    target.flashIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.flashIntensitySeekBar, "field 'flashIntensitySeekBar'", SeekBar.class);
    target.brightnessSwitch = Utils.findRequiredViewAsType(source, R.id.brightnessSwitch, "field 'brightnessSwitch'", SwitchCompat.class);
    target.brightnessValueButton = Utils.findRequiredViewAsType(source, R.id.brightnessValueButton, "field 'brightnessValueButton'", LinearLayout.class);
    target.brightnessValueSeekBar = Utils.findRequiredViewAsType(source, R.id.brightnessValueSeekBar, "field 'brightnessValueSeekBar'", SeekBar.class);
    target.soundDisconnectSwitch = Utils.findRequiredViewAsType(source, R.id.soundDisconnectSwitch, "field 'soundDisconnectSwitch'", SwitchCompat.class);
    // The disconnect section mirrors the one above, and its ringtone row is handled the same way
    // as the first one.
    view = Utils.findRequiredView(source, R.id.ringtoneDisconnectButton, "field 'ringtoneDisconnectButton' and method 'onRingtoneDisconnectButtonClick'");
    target.ringtoneDisconnectButton = Utils.castView(view, R.id.ringtoneDisconnectButton, "field 'ringtoneDisconnectButton'", LinearLayout.class);
    this.ringtoneDisconnectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRingtoneDisconnectButtonClick();
      }
    });
    target.ringtoneNameDisconnectTextView = Utils.findRequiredViewAsType(source, R.id.ringtoneNameDisconnectTextView, "field 'ringtoneNameDisconnectTextView'", TextView.class);
    target.volumeDisconnectButton = Utils.findRequiredViewAsType(source, R.id.volumeDisconnectButton, "field 'volumeDisconnectButton'", LinearLayout.class);
    target.volumeDisconnectSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeDisconnectSeekBar, "field 'volumeDisconnectSeekBar'", SeekBar.class);
    target.vibrationDisconnectSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDisconnectSwitch, "field 'vibrationDisconnectSwitch'", SwitchCompat.class);
    target.vibrationIntensityDisconnectButton = Utils.findRequiredViewAsType(source, R.id.vibrationIntensityDisconnectButton, "field 'vibrationIntensityDisconnectButton'", LinearLayout.class);
    target.vibrationIntensityDisconnectSeekBar = Utils.findRequiredViewAsType(source, R.id.vibrationIntensityDisconnectSeekBar, "field 'vibrationIntensityDisconnectSeekBar'", SeekBar.class);
    target.flashDisconnectSwitch = Utils.findRequiredViewAsType(source, R.id.flashDisconnectSwitch, "field 'flashDisconnectSwitch'", SwitchCompat.class);
    target.flashIntensityDisconnectButton = Utils.findRequiredViewAsType(source, R.id.flashIntensityDisconnectButton, "field 'flashIntensityDisconnectButton'", LinearLayout.class);
    target.flashIntensityDisconnectSeekBar = Utils.findRequiredViewAsType(source, R.id.flashIntensityDisconnectSeekBar, "field 'flashIntensityDisconnectSeekBar'", SeekBar.class);
    target.brightnessDisconnectSwitch = Utils.findRequiredViewAsType(source, R.id.brightnessDisconnectSwitch, "field 'brightnessDisconnectSwitch'", SwitchCompat.class);
    target.brightnessValueDisconnectButton = Utils.findRequiredViewAsType(source, R.id.brightnessValueDisconnectButton, "field 'brightnessValueDisconnectButton'", LinearLayout.class);
    target.brightnessValueDisconnectSeekBar = Utils.findRequiredViewAsType(source, R.id.brightnessValueDisconnectSeekBar, "field 'brightnessValueDisconnectSeekBar'", SeekBar.class);
    // The last group of views is likewise only assigned, with no listeners.
    target.stopAlarmTypeButton = Utils.findRequiredViewAsType(source, R.id.stopAlarmTypeButton, "field 'stopAlarmTypeButton'", LinearLayout.class);
    target.stopAlarmTypeTextView = Utils.findRequiredViewAsType(source, R.id.stopAlarmTypeTextView, "field 'stopAlarmTypeTextView'", TextView.class);
    target.disableButtonsSwitch = Utils.findRequiredViewAsType(source, R.id.disableButtonsSwitch, "field 'disableButtonsSwitch'", SwitchCompat.class);
    target.disconnectByWifiSwitch = Utils.findRequiredViewAsType(source, R.id.disconnectByWifiSwitch, "field 'disconnectByWifiSwitch'", SwitchCompat.class);
  }

  /**
   * Clears every field the constructor set, so the fragment holds no views after this call.
   * Reading and nulling boundFragment first makes a second call throw IllegalStateException
   * instead of touching views that are already cleared. Overrides must call super, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MobileSettingFragment target = this.boundFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundFragment = null;

    target.soundSwitch = null;
    target.ringtoneButton = null;
    target.ringtoneNameTextView = null;
    target.volumeButton = null;
    target.volumeSeekBar = null;
    target.vibrationSwitch = null;
    target.vibrationIntensityButton = null;
    target.vibrationIntensitySeekBar = null;
    target.flashSwitch = null;
    target.flashIntensityButton = null;
    target.flashIntensitySeekBar = null;
    target.brightnessSwitch = null;
    target.brightnessValueButton = null;
    target.brightnessValueSeekBar = null;
    target.soundDisconnectSwitch = null;
    target.ringtoneDisconnectButton = null;
    target.ringtoneNameDisconnectTextView = null;
    target.volumeDisconnectButton = null;
    target.volumeDisconnectSeekBar = null;
    target.vibrationDisconnectSwitch = null;
    target.vibrationIntensityDisconnectButton = null;
    target.vibrationIntensityDisconnectSeekBar = null;
    target.flashDisconnectSwitch = null;
    target.flashIntensityDisconnectButton = null;
    target.flashIntensityDisconnectSeekBar = null;
    target.brightnessDisconnectSwitch = null;
    target.brightnessValueDisconnectButton = null;
    target.brightnessValueDisconnectSeekBar = null;
    target.stopAlarmTypeButton = null;
    target.stopAlarmTypeTextView = null;
    target.disableButtonsSwitch = null;
    target.disconnectByWifiSwitch = null;

    // Listeners are removed after the fields are cleared. Otherwise the row views still referenced
    // here would keep the fragment reachable through the listener closures.
    this.ringtoneButtonView.setOnClickListener(null);
    this.ringtoneButtonView = null;
    this.ringtoneDisconnectButtonView.setOnClickListener(null);
    this.ringtoneDisconnectButtonView = null;
  }
}
