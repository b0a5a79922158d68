/*
 * Binds the description text of the permission screen to its field and wires the exit and next
 * buttons to the activity's handler methods. The two buttons have no fields in the activity, so
 * this class keeps its own references to them. unbind uses those references to remove the
 * listeners, which capture the activity. unbind clears the text field and can run only once.
 */
package com.ua.selvirex.antitheft.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ua.selvirex.antitheft.R;

public class RequestPermissionActivity_ViewBinding implements Unbinder {
  private RequestPermissionActivity target;

  private View exitButtonView;

  private View nextButtonView;

  @UiThread
  public RequestPermissionActivity_ViewBinding(final RequestPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // The exit and next buttons are found only so listeners can be attached; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.exitButton, "method 'onExitButton'");
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButton'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPermissionActivity target = this.target;
    // Clearing target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;

    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
