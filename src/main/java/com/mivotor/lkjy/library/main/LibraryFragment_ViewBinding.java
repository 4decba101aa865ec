/*
 * Fills and clears LibraryFragment's list field and empty-view field on top of the bindings that
 * BaseFragment_ViewBinding handles. The super constructor runs first. unbind clears this class's
 * fields before calling super.unbind, and it throws if called a second time.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment_ViewBinding;

public class LibraryFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LibraryFragment target;

  @UiThread
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    super(target, source);
    this.target = target;

    target.libraryRecyclerView = Utils.findRequiredViewAsType(source, R.id.libraryRecyclerView, "field 'libraryRecyclerView'", RecyclerView.class);
    // emptyView is looked up as a plain View, so a view of any type with this id works.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryRecyclerView = null;
    target.emptyView = null;

    super.unbind();
  }
}
