/*
 * Fills the three view fields of an AudioActivity.AudioViewHolder from a row view, and clears them
 * on unbind so the holder drops its view references.
 */
package com.mivotor.lkjy.library.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AudioActivity$AudioViewHolder_ViewBinding implements Unbinder {
  public AudioActivity.AudioViewHolder target;

  @UiThread
  public AudioActivity$AudioViewHolder_ViewBinding(AudioActivity.AudioViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity.AudioViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.timeView = null;
  }
}
