/*
 * Binds the banner row holder to its layout. The constructor fetches the status bar view and the
 * Banner widget by id into the holder's fields, and unbind nulls both and drops its target.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.widget.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BannerViewHolder_ViewBinding implements Unbinder {
  public BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.classroomBannerRecyclerView, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder target = this.target;
    // Throws if unbind runs twice, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.banner = null;
  }
}
