/*
 * Wires the banner slide holder to its layout. The constructor looks up the image view by id and
 * stores it on the holder, and unbind clears that field so the holder no longer keeps the view.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BannerViewHolder$ClassroomBannerItemViewHolder_ViewBinding implements Unbinder {
  public BannerViewHolder.ClassroomBannerItemViewHolder target;

  @UiThread
  public BannerViewHolder$ClassroomBannerItemViewHolder_ViewBinding(
      BannerViewHolder.ClassroomBannerItemViewHolder target, View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder.ClassroomBannerItemViewHolder target = this.target;
    // A second unbind throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
  }
}
