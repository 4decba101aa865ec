/*
 * Fills and clears the four image fields of an ItemAudioItemViewHolder from the views of its item
 * layout.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class AudioAdapterDelegate$ItemAudioItemViewHolder_ViewBinding implements Unbinder {
  public AudioAdapterDelegate.ItemAudioItemViewHolder target;

  @UiThread
  public AudioAdapterDelegate$ItemAudioItemViewHolder_ViewBinding(
      AudioAdapterDelegate.ItemAudioItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to ImageView; a missing view or
    // one of the wrong type fails the bind, and the quoted field text names the field in the
    // error.
    target.coverShadowView = Utils.findRequiredViewAsType(source, R.id.coverShadowView, "field 'coverShadowView'", ImageView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'maskView'", ImageView.class);
    target.diskView = Utils.findRequiredViewAsType(source, R.id.diskView, "field 'diskView'", ImageView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAdapterDelegate.ItemAudioItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw above rather than run twice.
    this.target = null;

    target.coverShadowView = null;
    target.maskView = null;
    target.diskView = null;
    target.coverView = null;
  }
}
