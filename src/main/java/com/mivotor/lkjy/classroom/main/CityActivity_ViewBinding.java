/*
 * Binds CityActivity's views. The one-argument constructor searches the window's decor view. The
 * two-argument one finds the city RecyclerView and the empty view by id. unbind nulls both fields
 * and the target.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CityActivity_ViewBinding implements Unbinder {
  public CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The decor view holds the whole window content, so binding has to come after setContentView
    // has filled it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rvCityList, "field 'rvCityList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCityList = null;
    target.emptyView = null;
  }
}
