/*
 * Holder for a classroom row that hosts a nested horizontal RecyclerView of subject icons. The
 * constructor adds a spacing decoration once. Each bind swaps in a new ClassroomContentAdapter
 * built from the item's content list.
 */
package com.mivotor.lkjy.classroom.main;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseViewHolder;
import app.util.DimenUtils;

public class IconViewHolder extends BaseViewHolder<ClassroomData.ClassroomItem> {

    @BindView(R.id.classificationBarRecyclerView)
    public RecyclerView classificationBarRecyclerView;

    public IconViewHolder(int resId, @NonNull ViewGroup parent) {
        super(resId, parent);
        // 24dp is converted to pixels once per holder; at a density of 2.0 this is 48px.
        final int spacing = (int) DimenUtils.dp2px(itemView.getContext(), 24.0F);
        // Added in the constructor rather than in bind because decorations accumulate. Adding one
        // on every bind would stack the offsets each time the holder is reused.
        classificationBarRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Without a layout manager the item count is unknown, so no offsets are applied.
                if (parent.getLayoutManager() == null) {
                    return;
                }
                outRect.left = spacing;
                // Every cell gets left spacing, and only the last one also gets right spacing.
                // With 3 items, index 2 gets both, which keeps the trailing gap equal to the gaps
                // between cells.
                if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = spacing;
                }
            }
        });
    }

    @Override
    public void bind(ClassroomData.ClassroomItem classroomItem, int position) {
        // A fresh adapter on each bind replaces whatever a recycled holder showed before.
        classificationBarRecyclerView.setAdapter(new IconAdapterDelegate.ClassroomContentAdapter(classroomItem.getData()));
    }
}
