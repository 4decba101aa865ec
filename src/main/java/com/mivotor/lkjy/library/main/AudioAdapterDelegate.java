/*
 * Shows a library item of type 4 as a row with its own inner list of audio covers. The delegate
 * builds a SimpleViewHolder from the audio row layout. On each bind it sets a fresh AudioAdapter
 * over the item's content list on that holder's inner RecyclerView. AudioAdapter inflates one
 * cover cell per entry, loads the entry's image and opens AudioActivity for it on tap.
 */
package com.mivotor.lkjy.library.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.paging.BaseDelegate;
import app.util.AvatarImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.LibraryContent;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.audio.AudioActivity;

import java.util.List;

public class AudioAdapterDelegate extends BaseDelegate<LibraryData.LibraryItem, SimpleViewHolder> {
    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The audio row layout must contain the list that SimpleViewHolder binds, since that
        // holder decorates it in its constructor.
        return new SimpleViewHolder(R.layout.library_item_audio, parent);
    }

    @Override
    public boolean matchesItem(@NonNull LibraryData.LibraryItem item, @NonNull List<LibraryData.LibraryItem> items, int position) {
        // Only type 4 is claimed here; the series and category delegates claim types 1 and 2.
        return item.getType() == 4;
    }


    @Override
    public void onBindItem(@NonNull LibraryData.LibraryItem item, @NonNull SimpleViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A new adapter on every bind replaces whatever a recycled holder showed before.
        holder.recyclerView.setAdapter(new AudioAdapter(item.getData()));
    }

    public static class ItemAudioItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverShadowView)
        public ImageView coverShadowView;
        @BindView(R.id.maskView)
        public ImageView maskView;
        @BindView(R.id.diskView)
        public ImageView diskView;
        @BindView(R.id.coverView)
        public ImageView coverView;

        public ItemAudioItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AudioAdapter extends RecyclerView.Adapter<ItemAudioItemViewHolder> {
        public List<LibraryContent> audioItems;

        public AudioAdapter(List<LibraryContent> audioItems) {
            this.audioItems = audioItems;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemAudioItemViewHolder holder, int position) {
            // The same image goes into both the shadow view and the cover view.
            AvatarImageLoader.load(holder.coverShadowView, audioItems.get(position).getImage(), 0);
            AvatarImageLoader.load(holder.coverView, audioItems.get(position).getImage(), 0);
            holder.coverView.setOnClickListener(v -> {
                // The entry is read at tap time, using the position captured when this cell was
                // bound.
                LibraryContent content = audioItems.get(position);
                AudioActivity.start(v.getContext(), content.getId(), content.getName(), content.getImage());
            });
        }

        @NonNull
        @Override
        public ItemAudioItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemAudioItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item_audio_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the row shows no cells instead of failing.
            return audioItems == null ? 0 : audioItems.size();
        }
    }
}
