/*
 * Fills and clears the single seriesBtn field of an ItemSeriesItemViewHolder. The lookup fails if
 * the item layout lacks an ImageButton with that id. unbind nulls target before the field, so a
 * second call throws rather than repeating.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class SeriesAdapterDelegate$ItemSeriesItemViewHolder_ViewBinding implements Unbinder {
  public SeriesAdapterDelegate.ItemSeriesItemViewHolder target;

  @UiThread
  public SeriesAdapterDelegate$ItemSeriesItemViewHolder_ViewBinding(
      SeriesAdapterDelegate.ItemSeriesItemViewHolder target, View source) {
    this.target = target;

    target.seriesBtn = Utils.findRequiredViewAsType(source, R.id.seriesBtn, "field 'seriesBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesAdapterDelegate.ItemSeriesItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seriesBtn = null;
  }
}
