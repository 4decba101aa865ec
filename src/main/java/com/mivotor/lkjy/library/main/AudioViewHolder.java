/*
 * Shows one library section as a title above a nested horizontal list. It spaces the nested list's
 * cells so the first and last ones get a full outer margin. The decoration is added once, when the
 * holder is built, and bind only sets the title from the item's name.
 */
package com.mivotor.lkjy.library.main;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryData;

import app.ui.paging.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class AudioViewHolder extends BaseViewHolder<LibraryData.LibraryItem> {

    @BindView(R.id.homeItemRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.titleView)
    public TextView titleView;

    public AudioViewHolder(int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);

        // Read once per holder and captured by the decoration below.
        int padding = itemView.getResources().getDimensionPixelOffset(R.dimen.home_item_padding_left);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                // Without a layout manager there is no item count, so the offsets stay as the
                // superclass left them.
                if (manager == null)
                    return;

                int itemCount = manager.getItemCount();

                // Each cell gets half the padding on its left, top and bottom and no right offset,
                // so neighbouring cells sit half a padding apart.
                outRect.left = padding / 2;
                outRect.top = padding / 2;
                outRect.bottom = padding / 2;

                // With a padding of 20, inner cells get a left offset of 10, the first cell a left
                // of 20, the last cell a right of 20, and a sole cell both 20s.
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.right = padding;
                }

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = padding;
                }
            }
        });
    }

    @Override
    public void bind(LibraryData.LibraryItem data, int position) {
        titleView.setText(data.getName());
    }
}
