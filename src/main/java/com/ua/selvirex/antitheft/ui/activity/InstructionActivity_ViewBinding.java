/*
 * Binds the views of the instruction screen to fields of an InstructionActivity and routes four
 * button clicks to its handler methods, using ButterKnife's helper calls. The constructor looks up
 * every view in the given source view and writes it into the activity. For each clickable view it
 * also keeps a private reference, so that unbind can later clear the field references and detach
 * the listeners. One binding instance serves one activity and can be unbound only once.
 */
package com.ua.selvirex.antitheft.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.ui.viewpager.CirclePageIndicator;

public class InstructionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private InstructionActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View backArrowButtonView;

  private View skipButtonView;

  private View nextButtonView;

  private View nextArrowButtonView;

  @UiThread
  public InstructionActivity_ViewBinding(final InstructionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped and then cast into the typed
    // field.
    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type, so a layout change fails at bind time.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.screensViewPager = Utils.findRequiredViewAsType(source, R.id.screensViewPager, "field 'screensViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.backArrowButton, "field 'backArrowButton' and method 'onBackArrowButton'");
    target.backArrowButton = Utils.castView(view, R.id.backArrowButton, "field 'backArrowButton'", LinearLayout.class);
    backArrowButtonView = view;
    // DebouncingOnClickListener drops clicks that follow another click too quickly, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'onSkipButton'");
    target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNextButton'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextArrowButton, "field 'nextArrowButton' and method 'onNextArrowButton'");
    target.nextArrowButton = Utils.castView(view, R.id.nextArrowButton, "field 'nextArrowButton'", LinearLayout.class);
    nextArrowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextArrowButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.screensViewPager = null;
    target.pageIndicator = null;
    target.backArrowButton = null;
    target.skipButton = null;
    target.nextButton = null;
    target.nextArrowButton = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    backArrowButtonView.setOnClickListener(null);
    backArrowButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    nextArrowButtonView.setOnClickListener(null);
    nextArrowButtonView = null;
  }
}
