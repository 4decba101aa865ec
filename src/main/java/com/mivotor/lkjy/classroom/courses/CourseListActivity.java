/*
 * Lists a classroom category's series. start passes the category id and name, and onCreate gives
 * them to SeriesViewModel and binds its paged list to a SeriesAdapter. An empty first load shows
 * the empty view, network responses appear as toasts, and a row opens LessonListActivity for that
 * series.
 */
package com.mivotor.lkjy.classroom.courses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.lesson.LessonListActivity;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.series.viewmodel.SeriesViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * A classroom category's series in the chosen city (CityStore), paged; a series opens its lessons.
 */
public class CourseListActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_NAME = "name";

    /**
     * A null activity makes this a no-op.
     */
    public static void start(Activity activity, long categoryId, String name) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paged_list_activity);
        setTitle(getIntent().getStringExtra(EXTRA_NAME));
        RecyclerView rvList = findViewById(R.id.rvList);
        View emptyView = findViewById(R.id.emptyView);

        SeriesViewModel viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        // A missing category id reads as 0. onZeroItemsLoaded makes the empty view visible when
        // the first load returns no series.
        viewModel.init(getIntent().getLongExtra(EXTRA_CATEGORY_ID, 0), new PagedList.BoundaryCallback<Series>() {
            @Override
            public void onZeroItemsLoaded() {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Each Resp the view model publishes is shown as a toast of its message.
        viewModel.getNetworkState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));
        SeriesAdapter adapter = new SeriesAdapter();
        adapter.submitList(viewModel.getSeriesList());
        rvList.setAdapter(adapter);
    }

    /** Series rows; InstitutionActivity lists its series with them too. */
    public static class SeriesAdapter extends ListPagedAdapter<Series, SeriesViewHolder> {
        @NonNull
        @Override
        public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use course_item, the same layout as LessonListActivity's rows.
            return new SeriesViewHolder(R.layout.course_item, parent);
        }
    }

    public static class SeriesViewHolder extends BaseViewHolder<Series> {
        public ImageView ivCover;
        public TextView tvName;

        public SeriesViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
            // course_item must contain ivCover and tvName; otherwise these are null and bind
            // fails.
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
        }

        @Override
        public void bind(Series series, int position) {
            AvatarImageLoader.load(ivCover, series.getImage());
            tvName.setText(series.getSeriesName());
            // The listener is set on each bind because a recycled holder shows a different series.
            // The cast requires the row's context to be an Activity.
            itemView.setOnClickListener(v -> LessonListActivity.start((Activity) v.getContext(),
                    series.getId(), series.getSeriesName()));
        }
    }
}
