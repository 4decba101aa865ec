/*
 * Fills and clears RecommendViewHolder's title, its more button and its six book buttons from its
 * layout. Each lookup fails if its view is missing or not of the expected type. unbind nulls
 * target first, so a second call throws.
 */
package com.mivotor.lkjy.library.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class RecommendViewHolder_ViewBinding implements Unbinder {
  public RecommendViewHolder target;

  @UiThread
  public RecommendViewHolder_ViewBinding(RecommendViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageButton.class);
    // Buttons are gathered in the order listed, so indexes 0 to 2 form the first grid row and 3 to
    // 5 the second, as RecommendViewHolder.bind groups them. arrayFilteringNull drops nulls, but
    // required lookups throw rather than return null. The array therefore holds six entries.
    target.booksBtn = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book10Btn, "field 'booksBtn'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.book11Btn, "field 'booksBtn'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.book12Btn, "field 'booksBtn'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.book20Btn, "field 'booksBtn'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.book21Btn, "field 'booksBtn'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.book22Btn, "field 'booksBtn'", ImageButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.moreBtn = null;
    target.booksBtn = null;
  }
}
