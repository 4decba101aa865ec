/*
 * ButterKnife binding for PayWayDialog. The constructors find the dialog's text views and
 * check-mark images and store them in its fields. They also give the close row and the two way
 * rows click listeners that all forward to the dialog's onClick, and keep those rows in fields.
 * unbind undoes both the fields and the listeners, and works only once per binding.
 */
package com.mivotor.lkjy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayWayDialog_ViewBinding implements Unbinder {

  public PayWayDialog target;

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // A dialog's content sits under its window's decor view, so the decor view is used as the
    // search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayDialog_ViewBinding(final PayWayDialog dialog, View source) {
    this.target = dialog;

    dialog.rechargeNum = Utils.findRequiredViewAsType(source, R.id.recharge_num, "field 'rechargeNum'", TextView.class);
    dialog.dialogConfirmPay = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_pay, "field 'dialogConfirmPay'", TextView.class);
    View view;
    // A required lookup throws when the id is absent, so a layout that lacks any of these rows
    // fails at bind time instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.recharge_dialog_close, "method 'onClick'");
    closeView = view;
    // All three rows share one handler, dialog.onClick, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_alipay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onClick(clicked);
      }
    });
    // The array order fixes the list order: index 0 is recharge_alipay_cb and index 1 is
    // recharge_wechat_cb, which is how payWay and selectPayWay index the list.
    dialog.checks = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.recharge_alipay_cb, "field 'checks'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.recharge_wechat_cb, "field 'checks'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayDialog target = this.target;
    if (target == null) {
      // A second unbind throws instead of passing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rechargeNum = null;
    target.dialogConfirmPay = null;
    target.checks = null;

    // Listeners are removed before the row fields are cleared, so the rows stop referring back to
    // the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }

  public View closeView;
  public View alipayView;
  public View wechatView;
}
