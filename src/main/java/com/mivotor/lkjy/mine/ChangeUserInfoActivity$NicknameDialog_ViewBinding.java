/*
 * Binds the nickname dialog to its layout. The required EditText and two buttons are found in the
 * source view and stored in the dialog's fields. Clicks on both buttons pass through debouncing
 * listeners to the dialog's single onClick, which branches on the view id. unbind() clears those
 * fields, removes the listeners and drops the kept button views.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserInfoActivity$NicknameDialog_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.NicknameDialog target;

  public View btnCancelView;

  public View btnSendView;

  @UiThread
  public ChangeUserInfoActivity$NicknameDialog_ViewBinding(final ChangeUserInfoActivity.NicknameDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if etNickname is missing or is not an EditText; the two buttons below are required in
    // the same way.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    // Kept so unbind() can remove the listener later.
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfoActivity.NicknameDialog target = this.target;
    // Bindings can be cleared only once; a second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners close over the dialog itself, so removing them below is what stops later
    // clicks from reaching it after its fields are nulled.
    target.etNickname = null;
    target.btnCancel = null;
    target.btnSend = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
