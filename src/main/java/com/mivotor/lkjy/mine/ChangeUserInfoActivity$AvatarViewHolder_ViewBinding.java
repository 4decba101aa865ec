/*
 * Binds one avatar grid cell: the constructor moves the required ibAvatar ImageButton from the
 * item view into the holder, and unbind() drops that reference.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Fills ibAvatar from the holder's view. unbind() nulls it and throws if called a second time.
 */
public class ChangeUserInfoActivity$AvatarViewHolder_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.AvatarViewHolder target;

  @UiThread
  public ChangeUserInfoActivity$AvatarViewHolder_ViewBinding(ChangeUserInfoActivity.AvatarViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks ibAvatar or that view is not an ImageButton.
    target.ibAvatar = Utils.findRequiredViewAsType(source, R.id.ibAvatar, "field 'ibAvatar'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfoActivity.AvatarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAvatar = null;
  }
}
