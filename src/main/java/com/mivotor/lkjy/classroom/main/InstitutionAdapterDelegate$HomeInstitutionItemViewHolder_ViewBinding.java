/*
 * Binds the single image view of an institution carousel cell onto its holder and releases it
 * again. The constructor must run before the holder's bind uses the image, and unbind may run only
 * once.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class InstitutionAdapterDelegate$HomeInstitutionItemViewHolder_ViewBinding implements Unbinder {
  public InstitutionAdapterDelegate.HomeInstitutionItemViewHolder target;

  @UiThread
  public InstitutionAdapterDelegate$HomeInstitutionItemViewHolder_ViewBinding(
      InstitutionAdapterDelegate.HomeInstitutionItemViewHolder target, View source) {
    this.target = target;

    // Throws at binding time if the layout lacks this id or the view is not an ImageView, rather
    // than failing later inside bind.
    target.img_institution = Utils.findRequiredViewAsType(source, R.id.img_institution, "field 'img_institution'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionAdapterDelegate.HomeInstitutionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_institution = null;
  }
}
