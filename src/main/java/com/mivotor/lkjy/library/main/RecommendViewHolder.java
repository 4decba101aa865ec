/*
 * Binds a recommendation item into a title, a more button and a fixed grid of two rows by three
 * book buttons. The more button shows only when the item's count exceeds the six slots. Each slot
 * then either shows a cover that opens BookActivity, stays INVISIBLE to keep its row's shape, or
 * is GONE when its whole row is unused.
 */
package com.mivotor.lkjy.library.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.paging.BaseViewHolder;
import app.util.AvatarImageLoader;

import butterknife.BindView;
import butterknife.BindViews;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryContent;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.book.BookActivity;
import com.mivotor.lkjy.library.books.SeriesActivity;

import java.util.List;

/**
 * "编辑推荐"ViewHolder
 */
public class RecommendViewHolder extends BaseViewHolder<LibraryData.LibraryItem> {
    public static final int ROW_COUNT = 2;
    public static final int ITEMS_PER_ROW = 3;

    @BindView(R.id.titleView)
    public TextView titleView;
    @BindView(R.id.moreBtn)
    public ImageButton moreBtn;
    @BindViews({R.id.book10Btn, R.id.book11Btn, R.id.book12Btn, R.id.book20Btn, R.id.book21Btn, R.id.book22Btn,})
    public ImageButton[] booksBtn;

    public RecommendViewHolder(int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
    }

    @Override
    public void bind(@NonNull LibraryData.LibraryItem item, int position) {
        titleView.setText(item.getName());

        List<LibraryContent> dataList = item.getData();
        // Without a data list only the title changes; the buttons keep the state left by any
        // earlier bind.
        if(dataList == null){
            return;
        }
        moreBtn.setVisibility(item.getCount() > ROW_COUNT * ITEMS_PER_ROW ? View.VISIBLE : View.INVISIBLE);
        if (moreBtn.getVisibility() != View.INVISIBLE) {
            moreBtn.setOnClickListener(v -> SeriesActivity.start(v.getContext(), item.getId(), item.getName()));
        }

        // Counts the rows that hold data, rounded up: 4 entries give ceil(4 / 3) = 2, 2 entries
        // give 1, and none gives 0.
        int rowCount = (int) Math.ceil(dataList.size() * 1.0f / ITEMS_PER_ROW);

        for (int i = 0; i < ROW_COUNT * ITEMS_PER_ROW; i++) {
            // Slots 0 to 2 are row 1 and slots 3 to 5 are row 2. So with 2 entries, slot 2 is
            // INVISIBLE and slots 3 to 5 are GONE.
            int row = (int) Math.ceil((i + 1) * 1.0f / ITEMS_PER_ROW);
            int visibility = View.VISIBLE;

            if (row > rowCount) {
                visibility = View.GONE;
            } else if (i >= dataList.size()) {
                visibility = View.INVISIBLE;
            }

            booksBtn[i].setVisibility(visibility);

            if (visibility == View.VISIBLE) {
                final LibraryContent content = dataList.get(i);
                AvatarImageLoader.load(booksBtn[i], content.getImage(), 0);
                // The click casts the button's context to Activity, so this holder must sit under
                // an Activity context.
                booksBtn[i].setOnClickListener(v -> BookActivity.start((Activity) v.getContext(), content.getId(), content.getName(), content.getImage()));
            }
        }
    }
}
