package com.mivotor.lkjy.classroom.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Binds the logo image, stored in ivBookCover, and the title view of a search result institution
 * cell to the holder's fields. Unbind clears both. Each view is found by id in the source view
 * with its expected type. A second unbind throws.
 */
public class SearchActivity$InstitutionViewHolder_ViewBinding implements Unbinder {
    public SearchActivity.InstitutionViewHolder target;

    @UiThread
    public SearchActivity$InstitutionViewHolder_ViewBinding(SearchActivity.InstitutionViewHolder target, View source) {
        this.target = target;
        target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'ivBookCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity.InstitutionViewHolder target = this.target;
        // A null target means the bindings are already gone, so the repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBookCover = null;
        target.tvTitle = null;
    }
}
