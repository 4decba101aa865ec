/*
 * Wires the about screen's three rows to AboutActivity.onClick and removes those listeners on
 * unbind. Each row is found as a required view and kept in a field so unbind can reach it. Each
 * gets a debouncing listener that forwards the clicked view, so onClick can branch on its id.
 */
package com.mivotor.lkjy.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View viewAboutUs;

  public View viewUserAgreement;

  public View viewPrivacyPolicy;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form searches the window's whole decor view, so setContentView must already
    // have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    viewAboutUs = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted after the
    // previous click has run, so a fast double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
