/*
 * Wires BindingActivity to its layout. The constructor looks up each text view and row in the root
 * view and stores them in the activity. Every row click goes to the activity's single onClick,
 * which switches on the view id. unbind clears the activity's fields and the row listeners, and
 * may run only once per binding.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The phone, WeChat and QQ rows each get a click listener.
 */
public class BindingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is set back to null there to mark the
   * binding as cleared.
   */
  public BindingActivity target;

  /**
   * The row views are kept apart from the activity's fields so their listeners can still be
   * detached after those fields are nulled in unbind.
   */
  public View llPhoneView;

  public View llWeChatView;

  public View llQqView;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    // Searching from the decor view reaches any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    // Throws if the row is missing from the layout. The quoted text names both the field and
    // onClick for that error.
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onClick'");
    target.llWeChat = Utils.castView(view, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
    llWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.llQq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BindingActivity target = this.target;
    // Thrown on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.llPhone = null;
    target.tvWeChat = null;
    target.llWeChat = null;
    target.tvQq = null;
    target.llQq = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
  }
}
