/*
 * Binds the collection screen's empty-state views, list and refresh layout onto ColletcionActivity
 * and routes its three filter buttons to the activity's onClick. unbind undoes both. onCreate uses
 * the list and refresh layout right after setContentView, so this binding must have run by then.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class ColletcionActivity_ViewBinding implements Unbinder {
  public ColletcionActivity target;

  public View viewAll;

  public View viewLib;

  public View viewClass;

  @UiThread
  public ColletcionActivity_ViewBinding(ColletcionActivity target) {
    // Uses the decor view so that the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColletcionActivity_ViewBinding(final ColletcionActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws if its id is missing or has another type, so a layout change that
    // drops one fails here rather than later as a null.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rv_collection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rv_collection'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClick'");
    viewAll = view;
    // Clicks are debounced and forwarded with the tapped view, so onClick can tell the three
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lib, "method 'onClick'");
    viewLib = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class, "method 'onClick'");
    viewClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColletcionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.emptyView = null;
    target.tvEmpty = null;
    target.rv_collection = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the buttons no longer reference the activity after unbind.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewLib.setOnClickListener(null);
    viewLib = null;
    viewClass.setOnClickListener(null);
    viewClass = null;
  }
}
