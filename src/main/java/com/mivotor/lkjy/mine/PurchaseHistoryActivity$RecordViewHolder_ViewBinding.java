/*
 * Puts the three TextViews of one purchase-history row into a RecordViewHolder's fields by
 * resource id, and sets them back to null in unbind.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PurchaseHistoryActivity$RecordViewHolder_ViewBinding implements Unbinder {
  public PurchaseHistoryActivity.RecordViewHolder target;

  @UiThread
  public PurchaseHistoryActivity$RecordViewHolder_ViewBinding(
      PurchaseHistoryActivity.RecordViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the given source view, so all three ids must be in the row layout
    // that the holder inflates.
    target.tvCommunityType = Utils.findRequiredViewAsType(source, R.id.tvCommunityType, "field 'tvCommunityType'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryActivity.RecordViewHolder target = this.target;
    // unbind works only once. The target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunityType = null;
    target.tvCommunityName = null;
    target.tvTime = null;
  }
}
