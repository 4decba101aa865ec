package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import d.b.i_2;
import d.b.w0;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds the nickname field and both buttons. Clicks on either button go to NicknameDialog.onClick,
 * which checks the view id.
 */
public class ChangeUserInfoActivity$NicknameDialog_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.NicknameDialog target;

  public View btnCancelView;

  public View btnSendView;

  @w0
  public ChangeUserInfoActivity$NicknameDialog_ViewBinding(final ChangeUserInfoActivity.NicknameDialog target,
      View source) {
    this.target = target;

    View view;
    target.etNickname = g_2.c(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    view = g_2.a(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = g_2.a(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = g_2.a(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = g_2.a(view, R.id.btnSend, "field 'btnSend'", Button.class);
    // Kept so a() can remove the listener later.
    btnSendView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    ChangeUserInfoActivity.NicknameDialog target = this.target;
    // Bindings can be cleared only once; a second a() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.btnCancel = null;
    target.btnSend = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
