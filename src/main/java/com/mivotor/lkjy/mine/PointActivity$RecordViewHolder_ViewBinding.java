/*
 * Fills the three text fields of a point record row holder with views found under its item view,
 * and clears them again on unbind. Each lookup fails with an exception naming the field if the
 * view is missing or has another type.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class PointActivity$RecordViewHolder_ViewBinding implements Unbinder {
  public PointActivity.RecordViewHolder target;

  @UiThread
  public PointActivity$RecordViewHolder_ViewBinding(PointActivity.RecordViewHolder target, View source) {
    this.target = target;

    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.tvPointTime = Utils.findRequiredViewAsType(source, R.id.tvPointTime, "field 'tvPointTime'", TextView.class);
    target.tvPointValue = Utils.findRequiredViewAsType(source, R.id.tvPointValue, "field 'tvPointValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity.RecordViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointTitle = null;
    target.tvPointTime = null;
    target.tvPointValue = null;
  }
}
