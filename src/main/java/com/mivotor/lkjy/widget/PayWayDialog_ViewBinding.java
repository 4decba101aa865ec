package com.mivotor.lkjy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import d.b.i_2;
import d.b.w0;

import e.c.c_2;
import e.c.g_2;

public class PayWayDialog_ViewBinding implements Unbinder {

  public PayWayDialog target;

  @w0
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public PayWayDialog_ViewBinding(final PayWayDialog dialog, View source) {
    this.target = dialog;

    dialog.rechargeNum = g_2.c(source, R.id.recharge_num, "field 'rechargeNum'", TextView.class);
    dialog.dialogConfirmPay = g_2.c(source, R.id.dialog_confirm_pay, "field 'dialogConfirmPay'", TextView.class);
    View view;
    view = g_2.a(source, R.id.recharge_dialog_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        dialog.onClick(clicked);
      }
    });
    view = g_2.a(source, R.id.dialog_alipay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        dialog.onClick(clicked);
      }
    });
    view = g_2.a(source, R.id.dialog_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        dialog.onClick(clicked);
      }
    });
    dialog.checks = g_2.b(new ImageView[]{g_2.c(source, R.id.recharge_alipay_cb, "field 'checks'", ImageView.class), g_2.c(source, R.id.recharge_wechat_cb, "field 'checks'", ImageView.class)});
  }

  @Override
  @i_2
  public void unbind() {
    PayWayDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rechargeNum = null;
    target.dialogConfirmPay = null;
    target.checks = null;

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
