/*
 * Attaches one debouncing click listener to each of the about, user agreement and privacy policy
 * rows under a root view, and removes them on unbind. All three listeners forward to
 * PointRuleActivity.onClick. Unlike the other bindings, this one sets no fields on the activity;
 * the three view fields exist only so unbind can reach the views again.
 */
package com.mivotor.lkjy.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class PointRuleActivity_ViewBinding implements Unbinder {
  public PointRuleActivity target;

  public View aboutUsView;

  public View userAgreementView;

  public View privacyPolicyView;

  @UiThread
  public PointRuleActivity_ViewBinding(PointRuleActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRuleActivity_ViewBinding(final PointRuleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the row is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field serves only as a once-only guard here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
