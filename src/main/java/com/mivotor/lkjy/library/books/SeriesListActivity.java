/*
 * Lists the series of one library category. onCreate passes the category id and a boundary
 * callback to SeriesViewModel.loadSeries, and SeriesAdapter shows the paged series as covers and
 * names. An empty first load reveals the empty view, and responses posted to getSeriesResult
 * appear as toasts. A tap on a series starts SeriesActivity with its id and name, which then lists
 * that series' books.
 */
package com.mivotor.lkjy.library.books;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Series;

import app.series.SeriesViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * The series of one library category, paged; a series opens SeriesActivity.
 */
public class SeriesListActivity extends BaseActivity {

    /**
     * onCreate reads these extras back; a missing category id becomes 0 there.
     */
    public static void start(Context context, long id, String name) {
        Intent starter = new Intent(context, SeriesListActivity.class);
        starter.putExtra("intent_key_category_id", id);
        starter.putExtra("intent_key_category_name", name);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_list_activity);
        setTitle(getIntent().getStringExtra("intent_key_category_name"));
        View emptyView = findViewById(R.id.emptyView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        SeriesViewModel viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        // A missing category id extra is passed on as 0.
        viewModel.loadSeries(getIntent().getLongExtra("intent_key_category_id", 0), new PagedList.BoundaryCallback<Series>() {
            @Override
            public void onZeroItemsLoaded() {
                // Shown once the first load returns no items. Nothing here hides it again.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Only the message of each response is shown, whatever its code.
        viewModel.getSeriesResult().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));

        SeriesAdapter adapter = new SeriesAdapter();
        adapter.submitList(viewModel.getPagedList());
        recyclerView.setAdapter(adapter);
    }

    public static class SeriesAdapter extends ListPagedAdapter<Series, SeriesViewHolder> {
        @NonNull
        @Override
        public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Same item layout as SeriesActivity's book list, with a cover and a name.
            return new SeriesViewHolder(R.layout.library_cover_item, parent);
        }
    }

    public static class SeriesViewHolder extends BaseViewHolder<Series> {
        public ImageView coverView;
        public TextView nameView;

        public SeriesViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
            coverView = itemView.findViewById(R.id.coverView);
            nameView = itemView.findViewById(R.id.nameView);
        }

        @Override
        public void bind(Series series, int position) {
            AvatarImageLoader.load(coverView, series.getImage(), 0);
            nameView.setText(series.getSeriesName());
            // The listener is set again on each bind, so a recycled holder opens the series it
            // currently shows, not an earlier one.
            itemView.setOnClickListener(v -> SeriesActivity.start(v.getContext(), series.getId(), series.getSeriesName()));
        }
    }
}
