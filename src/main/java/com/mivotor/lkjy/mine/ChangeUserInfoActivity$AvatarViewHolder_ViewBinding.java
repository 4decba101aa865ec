package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import d.b.i_2;
import d.b.w0;

import e.c.g_2;

/**
 * Fills ibAvatar from the holder's view. a() nulls it and throws if called a second time.
 */
public class ChangeUserInfoActivity$AvatarViewHolder_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity.AvatarViewHolder target;

  @w0
  public ChangeUserInfoActivity$AvatarViewHolder_ViewBinding(ChangeUserInfoActivity.AvatarViewHolder target,
      View source) {
    this.target = target;

    target.ibAvatar = g_2.c(source, R.id.ibAvatar, "field 'ibAvatar'", ImageButton.class);
  }

  @Override
  @i_2
  public void a() {
    ChangeUserInfoActivity.AvatarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAvatar = null;
  }
}
