/*
 * Displays library items of type 3, which LibraryDelegateAdapter registers under view type 3, by
 * inflating the recommendation layout into a RecommendViewHolder.
 */
package app.library;

import android.view.ViewGroup;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.main.RecommendViewHolder;

import androidx.annotation.NonNull;

import app.ui.paging.BaseDelegate;

import java.util.List;

public class RecommendDelegate extends BaseDelegate<LibraryData.LibraryItem, RecommendViewHolder> {

    @Override
    public boolean matchesItem(@NonNull LibraryData.LibraryItem item,
                     @NonNull List<LibraryData.LibraryItem> items,
                     int position) {
        // Only the item's type decides the match; the list and position are not used.
        return item.getType() == 3;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendViewHolder(R.layout.library_item_recommend, parent);
    }

}
