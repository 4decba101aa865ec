/*
 * Binds PointActivity's six view fields from a root view, sends clicks on the action button to its
 * onClick, and undoes both on unbind. The raw action button view is kept in its own field because
 * unbind nulls the activity's fields before it removes the click listener.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.ImageButton;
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

public class PointActivity_ViewBinding implements Unbinder {
  public PointActivity target;

  public View actionBtnView;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first so the same view can be cast into the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'onClick'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", ImageButton.class);
    actionBtnView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_point_value = Utils.findRequiredViewAsType(source, R.id.tv_point_value, "field 'tv_point_value'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
    target.tv_point_value = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.rvPoint = null;
    target.swipeRefreshLayout = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
