/*
 * Binds the avatar picker dialog to its layout. The constructor finds the required list and two
 * buttons in the source view and stores them in the dialog's fields. It sends clicks on both
 * buttons to the dialog's single onClick, which tells them apart by view id. unbind() clears those
 * fields, removes both listeners and drops the kept views.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserInfoActivity$AvatarDialog_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.AvatarDialog target;

  public View btnCancelView;

  public View btnSendView;

  @UiThread
  public ChangeUserInfoActivity$AvatarDialog_ViewBinding(final ChangeUserInfoActivity.AvatarDialog target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the source view or the view has
    // another type, so the dialog layout must hold all three ids.
    target.rvAvatars = Utils.findRequiredViewAsType(source, R.id.rvAvatars, "field 'rvAvatars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // Kept so unbind() can detach the listener later.
    btnCancelView = view;
    // The debouncing listener drops a click that comes before the previous click's re-enable has
    // run, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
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
    ChangeUserInfoActivity.AvatarDialog target = this.target;
    // unbind() works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAvatars = null;
    target.btnCancel = null;
    target.btnSend = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
