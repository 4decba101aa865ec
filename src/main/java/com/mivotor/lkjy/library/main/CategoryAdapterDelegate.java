/*
 * Shows a library item of type 2 as a row of tag buttons. The delegate builds a SimpleViewHolder
 * around the shared list-row layout. On each bind it sets a new TagAdapter over the item's content
 * list on the holder's inner RecyclerView. Each tag button takes a background from a fixed cycle
 * of five drawables chosen by position, shows the entry's name, and opens SeriesListActivity with
 * the entry's id and name on tap.
 */
package com.mivotor.lkjy.library.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.paging.BaseDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryContent;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.books.SeriesListActivity;

import java.util.List;

public class CategoryAdapterDelegate extends BaseDelegate<LibraryData.LibraryItem, SimpleViewHolder> {

    public static int[] getTagBackgrounds() {
        return tagBackgrounds;
    }

    /**
     * The cycle of tag backgrounds; its length sets how often the pattern repeats across the row.
     */
    public static final int[] tagBackgrounds = new int[]{
            R.drawable.bg_tag_0, R.drawable.bg_tag_1, R.drawable.bg_tag_2, R.drawable.bg_tag_3, R.drawable.bg_tag_4,
    };

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SimpleViewHolder(R.layout.library_item_horizontal_recyclerview, parent);
    }

    @Override
    public boolean matchesItem(@NonNull LibraryData.LibraryItem item, @NonNull List<LibraryData.LibraryItem> items, int position) {
        return item.getType() == 2;
    }


    @Override
    public void onBindItem(@NonNull LibraryData.LibraryItem item, @NonNull SimpleViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A new adapter on each bind keeps a recycled row from showing another item's tags.
        holder.recyclerView.setAdapter(new TagAdapter(item.getData()));
    }

    public static class TagAdapter extends RecyclerView.Adapter<ItemTagItemViewHolder> {

        public List<LibraryContent> tagItems;

        public TagAdapter(List<LibraryContent> tagItems) {
            this.tagItems = tagItems;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemTagItemViewHolder holder, int position) {
            // Walks the backgrounds from last to first and wraps around. With five entries,
            // position 0 gives index 4, position 1 gives 3, position 4 gives 0, and position 6
            // gives 5 - 1 - 1 = 3.
            holder.tagView.setBackgroundResource(tagBackgrounds[tagBackgrounds.length - position % tagBackgrounds.length - 1]);
            holder.tagView.setText(tagItems.get(position).getName());
            holder.tagView.setOnClickListener(v -> {
                LibraryContent content = tagItems.get(position);
                SeriesListActivity.start(v.getContext(), content.getId(), content.getName());
            });
        }

        @NonNull
        @Override
        public ItemTagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemTagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item_tag_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, giving zero tags rather than an exception.
            return tagItems == null ? 0 : tagItems.size();
        }
    }

    public static class ItemTagItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagView)
        public Button tagView;

        public ItemTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
