/*
 * Binds the six views of a collection row (cover, title, description, star image, publisher and
 * the clickable outer layout) onto the row holder, and nulls them on unbind. Every id is required
 * with its declared type, so a layout missing any of them makes construction throw.
 * RecordViewHolder.bind relies on all six being set.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class ColletcionActivity$RecordViewHolder_ViewBinding implements Unbinder {
  public ColletcionActivity.RecordViewHolder target;

  @UiThread
  public ColletcionActivity$RecordViewHolder_ViewBinding(
      ColletcionActivity.RecordViewHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.img_star = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'img_star'", ImageView.class);
    target.tv_publisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tv_publisher'", TextView.class);
    // The outer layout is the view that bind attaches the open-item click to, not the individual
    // child views.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColletcionActivity.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw and leaves the holder with no
    // view references.
    this.target = null;

    target.coverView = null;
    target.titleView = null;
    target.tvDesc = null;
    target.img_star = null;
    target.tv_publisher = null;
    target.itemLayout = null;
  }
}
