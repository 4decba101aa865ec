package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import d.b.i_2;
import d.b.w0;

import e.c.c_2;
import e.c.g_2;

/**
 * Looks up the dialog's views by id and routes Cancel and Send clicks to AvatarDialog.onClick,
 * which tells them apart by view id.
 */
public class ChangeUserInfoActivity$AvatarDialog_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.AvatarDialog target;

  public View btnCancelView;

  public View btnSendView;

  @w0
  public ChangeUserInfoActivity$AvatarDialog_ViewBinding(final ChangeUserInfoActivity.AvatarDialog target,
      View source) {
    this.target = target;

    View view;
    target.rvAvatars = g_2.c(source, R.id.rvAvatars, "field 'rvAvatars'", RecyclerView.class);
    view = g_2.a(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = g_2.a(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // Kept so a() can detach the listener later.
    btnCancelView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = g_2.a(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = g_2.a(view, R.id.btnSend, "field 'btnSend'", Button.class);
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
    ChangeUserInfoActivity.AvatarDialog target = this.target;
    // a() works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAvatars = null;
    target.btnCancel = null;
    target.btnSend = null;

    // The listeners reference the dialog, so removing them lets the views drop it.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
