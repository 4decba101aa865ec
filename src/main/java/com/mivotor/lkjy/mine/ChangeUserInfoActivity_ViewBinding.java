/*
 * Binds the change-user-info screen to its layout; given only the activity, it searches the
 * window's decor view. Six required views are stored in the activity's fields. The avatar row,
 * nickname row and action text each get a debouncing listener that calls the activity's onClick,
 * which handles all three by view id. unbind() nulls the six fields, removes the three listeners
 * and drops the kept views.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  public ChangeUserInfoActivity target;

  public View llAvatarView;

  public View llNicknameView;

  public View textActionBtnView;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // actionBtn is bound as a field only; no click listener is attached to it here.
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", ImageButton.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // Each findRequired lookup throws if the id is missing from the source or the view has another
    // type, so a wrong layout fails here instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.llAvatar, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = Utils.castView(view, R.id.llAvatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.llNickname, "field 'llNickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textActionBtn, "field 'textActionBtn' and method 'onClick'");
    target.textActionBtn = Utils.castView(view, R.id.textActionBtn, "field 'textActionBtn'", TextView.class);
    textActionBtnView = view;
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
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() throws.
    this.target = null;

    target.actionBtn = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.textActionBtn = null;

    // The activity's fields are already null, so these kept views are the only references left for
    // removing the listeners.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    textActionBtnView.setOnClickListener(null);
    textActionBtnView = null;
  }
}
