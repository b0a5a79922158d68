/*
 * Binds the status, upgrade and success layouts, the progress bar, the buttons and the error texts
 * of an UpgradeActivity to its fields, and routes upgrade button clicks to onUpgradeButtonClick.
 * The upgrade button is the only view that gets a listener here, so it is the only view this class
 * keeps a reference to. unbind clears all eight fields, detaches that listener and refuses to run
 * a second time.
 */
package com.ua.selvirex.antitheft.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.ua.selvirex.antitheft.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  /**
   * Held only so unbind can remove the click listener, which captures the activity.
   */
  private View upgradeButtonView;

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.checkStatusLayout = Utils.findRequiredViewAsType(source, R.id.checkStatusLayout, "field 'checkStatusLayout'", LinearLayout.class);
    target.upgradeLayout = Utils.findRequiredViewAsType(source, R.id.upgradeLayout, "field 'upgradeLayout'", LinearLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    // Bound as a field only; no click handler is attached to the retry button here.
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", Button.class);
    // The message names both the field and the method, so a failed lookup reports what depends on
    // this view.
    view = Utils.findRequiredView(source, R.id.upgradeButton, "field 'upgradeButton' and method 'onUpgradeButtonClick'");
    target.upgradeButton = Utils.castView(view, R.id.upgradeButton, "field 'upgradeButton'", Button.class);
    upgradeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeButtonClick();
      }
    });
    // These lookups follow the listener setup, but the activity fields still receive both error
    // views before the constructor returns.
    target.upgradeErrorText = Utils.findRequiredViewAsType(source, R.id.upgradeErrorText, "field 'upgradeErrorText'", TextView.class);
    target.checkErrorText = Utils.findRequiredViewAsType(source, R.id.checkErrorText, "field 'checkErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatusLayout = null;
    target.upgradeLayout = null;
    target.successLayout = null;
    target.circleProgressBar = null;
    target.retryButton = null;
    target.upgradeButton = null;
    target.upgradeErrorText = null;
    target.checkErrorText = null;

    // The field was already cleared above, so the listener is removed through the reference this
    // class kept.
    upgradeButtonView.setOnClickListener(null);
    upgradeButtonView = null;
  }
}
