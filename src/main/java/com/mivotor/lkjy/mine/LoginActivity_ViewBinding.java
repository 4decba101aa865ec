/*
 * Binds the login screen's views into LoginActivity's fields. It routes taps on the send-code,
 * sign-in, QQ and WeChat buttons through debounced listeners to the activity's onClick(View),
 * which tells them apart by view id. The two edit fields and the agreement text are bound without
 * listeners. The four clickable views are also kept here so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a repeated unbind throw.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View btnSendSmsCodeView;

  public View btnSignInView;

  public View ibQqLoginView;

  public View ibWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup uses the id btnSendSmdCode while the activity field is btnSendSmsCode; the layout
    // must declare the id as spelled here.
    view = Utils.findRequiredView(source, R.id.btnSendSmdCode, "field 'btnSendSmsCode' and method 'onClick'");
    target.btnSendSmsCode = Utils.castView(view, R.id.btnSendSmdCode, "field 'btnSendSmsCode'", Button.class);
    btnSendSmsCodeView = view;
    // All four clickable views share this pattern, so onClick(View) receives the tapped view and
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The edit fields get no listeners here; LoginActivity adds its own watchers in onCreate.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibQqLogin, "field 'ibQqLogin' and method 'onClick'");
    target.ibQqLogin = Utils.castView(view, R.id.ibQqLogin, "field 'ibQqLogin'", ImageButton.class);
    ibQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibWxLogin, "field 'ibWxLogin' and method 'onClick'");
    target.ibWxLogin = Utils.castView(view, R.id.ibWxLogin, "field 'ibWxLogin'", ImageButton.class);
    ibWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The agreement text is bound without a listener; LoginActivity sets its spans and movement
    // method.
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tvLoginAgreement, "field 'tvLoginAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of returning quietly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnSendSmsCode = null;
    target.etSmsCode = null;
    target.etPhone = null;
    target.btnSignIn = null;
    target.ibQqLogin = null;
    target.ibWxLogin = null;
    target.tvLoginAgreement = null;

    // Listeners are removed only for the four views this class stored; the others were bound
    // without listeners.
    btnSendSmsCodeView.setOnClickListener(null);
    btnSendSmsCodeView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    ibQqLoginView.setOnClickListener(null);
    ibQqLoginView = null;
    ibWxLoginView.setOnClickListener(null);
    ibWxLoginView = null;
  }
}
