/*
 * Wires BindingPhoneSmsActivity to its layout. The constructor finds the code input, both buttons,
 * the phone label and the six code boxes in the root view, and fills the activity's fields. Clicks
 * on the buttons and boxes go to onClick, and long presses on the boxes go to onLongClick. The
 * boxes are also gathered, in order, into the tvCodes list that the text watcher writes to. unbind
 * clears the fields and detaches every listener, and can run only once.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneSmsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value means unbind already ran.
   */
  public BindingPhoneSmsActivity target;

  public View btnSendSmsCodeView;

  public View btnConfirmView;

  /**
   * The activity has no single-view fields for the boxes. These references exist only so unbind
   * can detach the boxes' listeners.
   */
  public View tvCode1View;

  public View tvCode2View;

  public View tvCode3View;

  public View tvCode4View;

  public View tvCode5View;

  public View tvCode6View;

  @UiThread
  public BindingPhoneSmsActivity_ViewBinding(BindingPhoneSmsActivity target) {
    // Using the window's decor view as root lets every view of the content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneSmsActivity_ViewBinding(final BindingPhoneSmsActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or not an EditText. The quoted text names the field for that
    // message.
    target.etSmsCodeWorker = Utils.findRequiredViewAsType(source, R.id.etSmsCodeWorker, "field 'etSmsCodeWorker'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSendSmsCode, "field 'btnSendSmsCode' and method 'onClick'");
    target.btnSendSmsCode = Utils.castView(view, R.id.btnSendSmsCode, "field 'btnSendSmsCode'", Button.class);
    btnSendSmsCodeView = view;
    // The debouncing listener filters clicks arriving in rapid succession before they reach
    // onClick, on resend and confirm alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The box views are looked up here only to attach listeners. Their typed references come from
    // the list built at the end.
    view = Utils.findRequiredView(source, R.id.tvCode1, "method 'onClick' and method 'onLongClick'");
    tvCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Long presses pass straight through without debouncing. onLongClick's return value decides
    // whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode2, "method 'onClick' and method 'onLongClick'");
    tvCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode3, "method 'onClick' and method 'onLongClick'");
    tvCode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode4, "method 'onClick' and method 'onLongClick'");
    tvCode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode5, "method 'onClick' and method 'onLongClick'");
    tvCode5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode6, "method 'onClick' and method 'onLongClick'");
    tvCode6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // The same six ids are looked up again as TextViews. Each required lookup throws when a view
    // is missing, so the null filter keeps all six, in order tvCode1 to tvCode6.
    target.tvCodes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvCode1, "field 'tvCodes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCode2, "field 'tvCodes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCode3, "field 'tvCodes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCode4, "field 'tvCodes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCode5, "field 'tvCodes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCode6, "field 'tvCodes'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    BindingPhoneSmsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmsCodeWorker = null;
    target.btnSendSmsCode = null;
    target.btnConfirm = null;
    target.tvPhone = null;
    // Nulling the list removes the activity's access to the boxes. The boxes' listeners are
    // removed below through the views kept in this object.
    target.tvCodes = null;

    btnSendSmsCodeView.setOnClickListener(null);
    btnSendSmsCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    // Each box had two listeners, so both the click and the long-click listener are cleared.
    tvCode1View.setOnClickListener(null);
    tvCode1View.setOnLongClickListener(null);
    tvCode1View = null;
    tvCode2View.setOnClickListener(null);
    tvCode2View.setOnLongClickListener(null);
    tvCode2View = null;
    tvCode3View.setOnClickListener(null);
    tvCode3View.setOnLongClickListener(null);
    tvCode3View = null;
    tvCode4View.setOnClickListener(null);
    tvCode4View.setOnLongClickListener(null);
    tvCode4View = null;
    tvCode5View.setOnClickListener(null);
    tvCode5View.setOnLongClickListener(null);
    tvCode5View = null;
    tvCode6View.setOnClickListener(null);
    tvCode6View.setOnLongClickListener(null);
    tvCode6View = null;
  }
}
