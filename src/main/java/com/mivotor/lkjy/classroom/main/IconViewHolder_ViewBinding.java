/*
 * Connects the nested RecyclerView of an IconViewHolder to its field by id, and clears it on
 * unbind. The lookup expects a RecyclerView with that id in the source view. Calling unbind twice
 * throws.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class IconViewHolder_ViewBinding implements Unbinder {

    public IconViewHolder target;

    @UiThread
    public IconViewHolder_ViewBinding(IconViewHolder target, View source) {
        this.target = target;

        target.classificationBarRecyclerView = Utils.findRequiredViewAsType(source, R.id.classificationBarRecyclerView, "field 'classificationBarRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconViewHolder target = this.target;
        // A null target shows the bindings were already cleared, so the repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the holder's reference to the view.
        target.classificationBarRecyclerView = null;
    }
}
