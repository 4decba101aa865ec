/*
 * ButterKnife binding for ReviewViewHolder. The constructor fills the holder's four view fields
 * from views under the given source view, and unbind sets them back to null. No click bindings are
 * made, so unbind has no listeners to remove.
 */
package com.mivotor.lkjy.widget.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ReviewViewHolder_ViewBinding implements Unbinder {

  public ReviewViewHolder target;

  @UiThread
  public ReviewViewHolder_ViewBinding(ReviewViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so a row
    // layout that lacks any of these four views fails while binding.
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tvReviewer, "field 'tvReviewer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.img_btn_report = Utils.findRequiredViewAsType(source, R.id.img_btn_report, "field 'img_btn_report'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvReviewer = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img_btn_report = null;
  }
}
