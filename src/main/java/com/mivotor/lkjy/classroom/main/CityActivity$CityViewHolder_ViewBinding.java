/*
 * Binds the city row holder: the constructor finds the city name view by id and stores it, and
 * unbind nulls it and drops the target, throwing if it is called twice.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CityActivity$CityViewHolder_ViewBinding implements Unbinder {
  public CityActivity.CityViewHolder target;

  @UiThread
  public CityActivity$CityViewHolder_ViewBinding(CityActivity.CityViewHolder target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
