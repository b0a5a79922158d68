/*
 * Connects the nine views of the watch settings layout to WatchSettingFragment's @BindView fields
 * and clears them again. The constructor looks up each view by id in source and fails with an
 * exception naming the field if a view is missing or has another type. Unbind nulls the same
 * fields and may run only once, since a second call throws IllegalStateException.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ua.selvirex.antitheft.R;

public class WatchSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state marks the binding as cleared.
   */
  private WatchSettingFragment boundFragment;

  /**
   * No listeners are attached here, because the fragment registers itself as listener in
   * onCreateView.
   */
  @UiThread
  public WatchSettingFragment_ViewBinding(WatchSettingFragment target, View source) {
    this.boundFragment = target;

    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'soundSwitch'", SwitchCompat.class);
    target.volumeButton = Utils.findRequiredViewAsType(source, R.id.volumeButton, "field 'volumeButton'", LinearLayout.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
    target.vibrationDisconnectSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDisconnectSwitch, "field 'vibrationDisconnectSwitch'", SwitchCompat.class);
    target.vibrationIntensityDisconnectButton = Utils.findRequiredViewAsType(source, R.id.vibrationIntensityDisconnectButton, "field 'vibrationIntensityDisconnectButton'", LinearLayout.class);
    target.vibrationIntensityDisconnectSeekBar = Utils.findRequiredViewAsType(source, R.id.vibrationIntensityDisconnectSeekBar, "field 'vibrationIntensityDisconnectSeekBar'", SeekBar.class);
    target.showScreenRadioGroup = Utils.findRequiredViewAsType(source, R.id.showScreenRadioGroup, "field 'showScreenRadioGroup'", RadioGroup.class);
    target.showAlarmScreenRadioButton = Utils.findRequiredViewAsType(source, R.id.showAlarmScreenRadioButton, "field 'showAlarmScreenRadioButton'", RadioButton.class);
    target.showNotificationRadioButton = Utils.findRequiredViewAsType(source, R.id.showNotificationRadioButton, "field 'showNotificationRadioButton'", RadioButton.class);
  }

  /**
   * Taking and nulling boundFragment before clearing fields makes repeated calls fail fast rather
   * than act on a cleared fragment. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    WatchSettingFragment target = this.boundFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundFragment = null;

    target.soundSwitch = null;
    target.volumeButton = null;
    target.volumeSeekBar = null;
    target.vibrationDisconnectSwitch = null;
    target.vibrationIntensityDisconnectButton = null;
    target.vibrationIntensityDisconnectSeekBar = null;
    target.showScreenRadioGroup = null;
    target.showAlarmScreenRadioButton = null;
    target.showNotificationRadioButton = null;
  }
}
