/*
 * Fills and clears the tag button field of an ItemTagItemViewHolder from its item layout. The
 * lookup fails if the layout has no Button with the tagView id. unbind nulls target first, so a
 * second call throws instead of clearing twice.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class CategoryAdapterDelegate$ItemTagItemViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapterDelegate.ItemTagItemViewHolder target;

  @UiThread
  public CategoryAdapterDelegate$ItemTagItemViewHolder_ViewBinding(
      CategoryAdapterDelegate.ItemTagItemViewHolder target, View source) {
    this.target = target;

    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapterDelegate.ItemTagItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagView = null;
  }
}
