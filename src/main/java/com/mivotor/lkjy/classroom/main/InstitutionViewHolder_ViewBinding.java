/*
 * Links the logo, title and description views of an InstitutionViewHolder to its fields by id.
 * Unbind sets all three to null. The constructor looks each view up in the source with the type
 * given. A second unbind throws, since the target is already null.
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

public class InstitutionViewHolder_ViewBinding implements Unbinder {

    public InstitutionViewHolder target;

    @UiThread
    public InstitutionViewHolder_ViewBinding(InstitutionViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: the view must exist under this id and be of the given class.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstitutionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call sees null and throws.
        this.target = null;

        target.ivLogo = null;
        target.titleView = null;
        target.descView = null;
    }
}
