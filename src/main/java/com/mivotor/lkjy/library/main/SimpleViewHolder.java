/*
 * Holds a row whose only content is an inner RecyclerView, which the delegates fill by setting
 * their own adapters. The constructor adds an item decoration that spaces the inner items using a
 * single padding dimension, and bind does nothing.
 */
package com.mivotor.lkjy.library.main;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.paging.BaseViewHolder;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryData;

import org.jetbrains.annotations.NotNull;

public class SimpleViewHolder extends BaseViewHolder<LibraryData.LibraryItem> {

    @BindView(R.id.homeItemRecyclerView)
    public RecyclerView recyclerView;

    public SimpleViewHolder(int layoutRes, @NonNull ViewGroup parent) {
        // The decoration is added right after super, so the super constructor must already have
        // bound recyclerView.
        super(layoutRes, parent);

        int paddingLeft = itemView.getResources().getDimensionPixelOffset(R.dimen.home_item_padding_left);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getLayoutManager() == null) {
                    return;
                }
                // Every item gets half the padding on its left, top and bottom, by integer
                // division. A padding of 15 px gives 7, so neighbours sit 7 apart while the two
                // ends get the full 15.
                outRect.left = paddingLeft / 2;
                outRect.top = paddingLeft / 2;
                outRect.bottom = paddingLeft / 2;

                // last item gets the full padding on the right
                if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = paddingLeft;
                }

                // first item gets the full padding on the left
                if (parent.getChildAdapterPosition(view) == 0) {
                    // A single item is both first and last, so it gets the full padding on both
                    // sides.
                    outRect.left = paddingLeft;
                }
            }
        });
    }

    @Override
    public void bind(LibraryData.LibraryItem libraryItem, int position) {

    }
}
