/*
 * Looks up an audio section holder's nested list and title views by id, assigns them to the
 * holder, and clears them on unbind. Both ids must be present with the named types, or binding
 * throws.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class AudioViewHolder_ViewBinding implements Unbinder {
  public AudioViewHolder target;

  @UiThread
  public AudioViewHolder_ViewBinding(AudioViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homeItemRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
  }
}
