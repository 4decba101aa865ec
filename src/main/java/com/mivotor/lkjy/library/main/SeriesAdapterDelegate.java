/*
 * Shows a library item of type 1 as a row of series covers. The delegate wraps the shared list-row
 * layout in a SimpleViewHolder. On each bind it sets a new SeriesAdapter over the item's content
 * list on the holder's inner RecyclerView. SeriesAdapter inflates one image button per entry,
 * loads the entry's image into it, and opens SeriesActivity with the entry's id and name when
 * tapped.
 */
package com.mivotor.lkjy.library.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.paging.BaseDelegate;
import app.util.AvatarImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryContent;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.books.SeriesActivity;

import java.util.List;

public class SeriesAdapterDelegate extends BaseDelegate<LibraryData.LibraryItem, SimpleViewHolder> {
    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // This is the same layout as the category row, so both rows get the edge padding that
        // SimpleViewHolder adds.
        return new SimpleViewHolder(R.layout.library_item_horizontal_recyclerview, parent);
    }

    @Override
    public boolean matchesItem(@NonNull LibraryData.LibraryItem item, @NonNull List<LibraryData.LibraryItem> items, int position) {
        return item.getType() == 1;
    }


    @Override
    public void onBindItem(@NonNull LibraryData.LibraryItem item, @NonNull SimpleViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Replacing the adapter on every bind keeps a recycled row from showing another item's
        // series.
        holder.recyclerView.setAdapter(new SeriesAdapter(item.getData()));
    }

    public static class ItemSeriesItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seriesBtn)
        public ImageButton seriesBtn;

        public ItemSeriesItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SeriesAdapter extends RecyclerView.Adapter<ItemSeriesItemViewHolder> {
        public List<LibraryContent> seriesItems;

        public SeriesAdapter(List<LibraryContent> seriesItems) {
            this.seriesItems = seriesItems;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemSeriesItemViewHolder holder, int position) {
            AvatarImageLoader.load(holder.seriesBtn, seriesItems.get(position).getImage(), 0);
            holder.seriesBtn.setOnClickListener(v -> {
                // The entry is looked up when tapped, using the position captured at bind time.
                LibraryContent content = seriesItems.get(position);
                SeriesActivity.start(v.getContext(), content.getId(), content.getName());
            });
        }

        @NonNull
        @Override
        public ItemSeriesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemSeriesItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item_series_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list yields zero cells.
            return seriesItems == null ? 0 : seriesItems.size();
        }
    }
}
