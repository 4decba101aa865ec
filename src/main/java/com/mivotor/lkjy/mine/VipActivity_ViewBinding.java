/*
 * Binds the views of VipActivity's layout into that activity's fields with ButterKnife's Utils,
 * and sends clicks on the three plan tiles and the pay button to VipActivity.onClick. The
 * constructor looks up each view under a root view and fails if one is missing or has the wrong
 * type. unbind later clears every field it set and detaches the four click listeners. Build the
 * binding only after the layout exists, and unbind it at most once.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public VipActivity target;

  /**
   * The clickable llVipBtn1 view. It is held apart from the activity's field so that unbind can
   * still detach its listener after that field is cleared. view2, view3 and view4 do the same for
   * llVipBtn2, llVipBtn3 and btnPay.
   */
  public View view;

  public View view2;

  public View view3;

  public View view4;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ConstraintLayout.class);
    // Each clickable view is first found as a plain View and then cast to its field type. The
    // uncast reference gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.llVipBtn1, "field 'llVipBtn1' and method 'onClick'");
    target.llVipBtn1 = Utils.castView(view, R.id.llVipBtn1, "field 'llVipBtn1'", ConstraintLayout.class);
    // ButterKnife's debouncing listener drops further clicks on debounced views until a runnable
    // it posts to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which has to tell them apart by the view it
        // receives.
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.llVipBtn2, "field 'llVipBtn2' and method 'onClick'");
    target.llVipBtn2 = Utils.castView(view2, R.id.llVipBtn2, "field 'llVipBtn2'", ConstraintLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.llVipBtn3, "field 'llVipBtn3' and method 'onClick'");
    target.llVipBtn3 = Utils.castView(view3, R.id.llVipBtn3, "field 'llVipBtn3'", ConstraintLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rbWxpay, "field 'rbWxpay'", RadioButton.class);
    view4 = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view4, R.id.btnPay, "field 'btnPay'", Button.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tvCorporation, "field 'tvCorporation'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tvCustomerService, "field 'tvCustomerService'", TextView.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rgPayMethod, "field 'rgPayMethod'", RadioGroup.class);
    // Indexes 0 to 2 of each array match tiles 1 to 3. Every lookup is required and throws when
    // the view is absent, so the null filter never shortens these arrays and each holds three
    // views.
    target.tvVipNames = Utils.arrayFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tvVipName1, "field 'tvVipNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipName2, "field 'tvVipNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipName3, "field 'tvVipNames'", TextView.class)});
    target.tvVipOrgPrices = Utils.arrayFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tvVipOrgPrice1, "field 'tvVipOrgPrices'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipOrgPrice2, "field 'tvVipOrgPrices'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipOrgPrice3, "field 'tvVipOrgPrices'", TextView.class)});
    target.tvVipPrices = Utils.arrayFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tvVipPrice1, "field 'tvVipPrices'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipPrice2, "field 'tvVipPrices'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvVipPrice3, "field 'tvVipPrices'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Reading and clearing target first makes a second call throw here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipTime = null;
    target.tvUsername = null;
    target.ivAvatar = null;
    target.view = null;
    target.llVipBtn1 = null;
    target.llVipBtn2 = null;
    target.llVipBtn3 = null;
    target.rbAlipay = null;
    target.rbWxpay = null;
    target.btnPay = null;
    target.tvAgreement = null;
    target.tvCorporation = null;
    target.tvCustomerService = null;
    target.rgPayMethod = null;
    target.tvVipNames = null;
    target.tvVipOrgPrices = null;
    target.tvVipPrices = null;

    // Removing the listeners drops their references to the activity, so a view that outlives the
    // binding does not keep the activity reachable.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
