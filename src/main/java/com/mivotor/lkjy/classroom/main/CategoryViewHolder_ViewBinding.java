/*
 * Binds the category row holder to its layout. The constructor fetches the more button and the
 * category title by id. It then builds each of the three six-element cell arrays from six required
 * lookups. unbind nulls every field and its own target, and throws if it runs a second time.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  public CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageButton.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    // Each of the six lookups throws if its id is missing from the layout. The resulting array
    // keeps id order, with cover 1 at index 0, and the holder's grid loop depends on that order.
    target.courseCoverViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivCover1, "field 'courseCoverViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivCover2, "field 'courseCoverViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivCover3, "field 'courseCoverViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivCover4, "field 'courseCoverViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivCover5, "field 'courseCoverViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivCover6, "field 'courseCoverViews'", ImageView.class));
    // Titles follow the same order as the covers, so one index names one cell's cover and title.
    target.titleViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'titleViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'titleViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'titleViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'titleViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'titleViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvTitle6, "field 'titleViews'", TextView.class));
    // Enroll buttons use the same order too, because a tap on a cover performs a click on the
    // button at the same index.
    target.enrollButtons = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.enrollBtn1, "field 'enrollButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.enrollBtn2, "field 'enrollButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.enrollBtn3, "field 'enrollButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.enrollBtn4, "field 'enrollButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.enrollBtn5, "field 'enrollButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.enrollBtn6, "field 'enrollButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBtn = null;
    target.tvCategoryName = null;
    target.courseCoverViews = null;
    target.titleViews = null;
    target.enrollButtons = null;
  }
}
