/*
 * Fills and clears SimpleViewHolder's inner list field from the view with id homeItemRecyclerView.
 * Every layout given to SimpleViewHolder therefore needs a RecyclerView with that id. unbind nulls
 * target first and throws if called again.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class SimpleViewHolder_ViewBinding implements Unbinder {
  public SimpleViewHolder target;

  @UiThread
  public SimpleViewHolder_ViewBinding(SimpleViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homeItemRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
