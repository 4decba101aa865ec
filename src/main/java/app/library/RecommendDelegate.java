package app.library;

import android.view.ViewGroup;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.main.RecommendViewHolder;

import d.b.h0;

import app.ui.paging.BaseDelegate;

import java.util.List;

public class RecommendDelegate extends BaseDelegate<LibraryData.LibraryItem, RecommendViewHolder> {

    @Override
    public boolean a(@h0 LibraryData.LibraryItem item,
                     @h0 List<LibraryData.LibraryItem> items,
                     int position) {
        return item.getType() == 3;
    }

    @h0
    @Override
    public RecommendViewHolder a(@h0 ViewGroup parent) {
        return new RecommendViewHolder(R.layout.library_item_recommend, parent);
    }

}
