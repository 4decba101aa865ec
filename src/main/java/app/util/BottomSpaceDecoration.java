/*
 * Item decoration that leaves bottomSpace pixels below the last adapter item and no bottom offset
 * below any other item. bottomSpace is read from the book_detail_bottom_btn_height dimension.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace;

    public BottomSpaceDecoration(Context context) {
        bottomSpace = context.getResources().getDimensionPixelOffset(R.dimen.book_detail_bottom_btn_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position is compared with the layout manager's item count. For example, with
        // 10 items only position 9 gets the space.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == parent.getLayoutManager().getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        } else {
            outRect.bottom = 0;
        }
    }

}
