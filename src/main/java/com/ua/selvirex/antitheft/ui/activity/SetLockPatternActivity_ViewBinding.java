/*
 * Fills the toolbar and pattern view fields of a SetLockPatternActivity from the source view. No
 * listeners are attached, so unbind only clears the two fields. A second unbind throws.
 */
package com.ua.selvirex.antitheft.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eftimoff.patternview.PatternView;
import com.ua.selvirex.antitheft.R;

public class SetLockPatternActivity_ViewBinding implements Unbinder {
  private SetLockPatternActivity target;

  @UiThread
  public SetLockPatternActivity_ViewBinding(SetLockPatternActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fails at bind time if the layout lacks this id or holds a view of another type.
    target.patternView = Utils.findRequiredViewAsType(source, R.id.patternView, "field 'patternView'", PatternView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLockPatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.patternView = null;
  }
}
