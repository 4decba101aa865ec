/*
 * Attaches the image and title views of one subject cell to the holder's public fields, and clears
 * them later. The constructor looks up each view by id inside the source view, expecting the given
 * type. After unbind has run once, calling it again throws.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class IconAdapterDelegate$ClassroomSubjectItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    public IconAdapterDelegate.ClassroomSubjectItemViewHolder target;

    @UiThread
    public IconAdapterDelegate$ClassroomSubjectItemViewHolder_ViewBinding(IconAdapterDelegate.ClassroomSubjectItemViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconAdapterDelegate.ClassroomSubjectItemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
    }
}
