/*
 * Pages a series' lessons. start passes the series id and name, and onCreate asks GoodsViewModel
 * for that series' goods with catType 1 and binds the result to LessonAdapter. An empty first load
 * shows the empty view, and load-state responses appear as toasts. Tapping a lesson passes its
 * whole Goods to LessonActivity.
 */
package com.mivotor.lkjy.classroom.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.catalog.GoodsViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * A series' lessons (goods of catType 1), paged; a lesson opens LessonActivity.
 */
public class LessonListActivity extends BaseActivity {
    public static final String EXTRA_SERIES_ID = "seriesId";
    public static final String EXTRA_NAME = "name";
    /** The goods list's catType of lessons. */
    public static final int CAT_TYPE_LESSON = 1;

    /**
     * A null activity makes this a no-op.
     */
    public static void start(Activity activity, long seriesId, String name) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LessonListActivity.class);
        intent.putExtra(EXTRA_SERIES_ID, seriesId);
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

        // A missing series id reads as 0. catId, librarySectionId and onlyAudio are passed as
        // null; only seriesId and catType are set.
        GoodsViewModel viewModel = ViewModelProviders.of(this).get(GoodsViewModel.class);
        // GoodsDataSource hands its arguments on as catId, seriesId, librarySectionId, onlyAudio, catType.
        viewModel.loadGoods(null, getIntent().getLongExtra(EXTRA_SERIES_ID, 0), null, null, CAT_TYPE_LESSON,
                new PagedList.BoundaryCallback<Goods>() {
                    // Shows the empty view when the first load returns no lessons.
                    @Override
                    public void onZeroItemsLoaded() {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
        // Each Resp from the load state is shown as a toast of its message.
        viewModel.getLoadState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));
        LessonAdapter adapter = new LessonAdapter();
        adapter.submitList(viewModel.getPagedList());
        rvList.setAdapter(adapter);
    }

    public static class LessonAdapter extends ListPagedAdapter<Goods, LessonViewHolder> {
        @NonNull
        @Override
        public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Lesson rows reuse course_item, the series row layout, so that layout must also hold
            // tvDesc.
            return new LessonViewHolder(R.layout.course_item, parent);
        }
    }

    public static class LessonViewHolder extends BaseViewHolder<Goods> {
        public ImageView ivCover;
        public TextView tvName;
        public TextView tvDesc;

        public LessonViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void bind(Goods goods, int position) {
            AvatarImageLoader.load(ivCover, goods.getImage());
            tvName.setText(goods.getGoodsName());
            tvDesc.setText(goods.getGoodsDesc());
            // The listener is set on each bind because holders are recycled. The whole Goods goes
            // to LessonActivity, which shows it until the detail loads. As with series rows, the
            // cast requires an Activity context.
            itemView.setOnClickListener(v -> LessonActivity.start((Activity) v.getContext(), goods));
        }
    }
}
