/*
 * Lists the user's saved lessons and books as a paged list with pull-to-refresh, an empty state
 * and per-item navigation. onCreate builds the adapter and row spacing, then sets up refresh and
 * the view model. initViewModel sets the filter, uses the boundary callback to toggle the empty
 * views, shows errors as toasts and submits the paged list. Tapping a row opens a lesson or book
 * screen with a request code, and when either returns, onActivityResult submits a refreshed list.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.lesson.LessonActivity;
import com.mivotor.lkjy.entities.CollectionRecords;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.library.book.BookActivity;

import app.config.AppConfig;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;
import common.app.core.viewmodel.CollectionViewModel;

public class ColletcionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.emptyView)
    public ImageView emptyView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;
    @BindView(R.id.rv_collection)
    public RecyclerView rv_collection;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public CollectionAdapter adapter;

    public CollectionViewModel viewModel;

    /**
     * Filter passed to the view model in initViewModel; nothing in this class changes it from 0.
     */
    public int type = 0;

    /**
     * Request codes passed when opening an item; onActivityResult reloads the list only for these
     * two.
     */
    public static final int REQUEST_LESSON = 1;
    public static final int REQUEST_BOOK = 2;

    public static void start(Activity activity) {
        if (activity == null)
            return;
        activity.startActivity(new Intent(activity, ColletcionActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colletcion_activity);
        // The adapter is created before the decoration below, which reads its item count.
        adapter = new CollectionAdapter();
        rv_collection.setAdapter(adapter);

        // Converts eight density-independent pixels to screen pixels, for example 16 on a display
        // with density 2.
        final int spacing = (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources ().getDisplayMetrics ());

        rv_collection.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every row gets spacing on top, left and right, and only the last adapter
                // position also gets it below, so rows sit one spacing apart with equal outer
                // margins.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
                outRect.top = spacing;

                outRect.left = spacing;
                outRect.right = spacing;
            }
        });

        initSwipeRefresh();
        initViewModel();
    }

    private void initViewModel() {
        // ViewModelProviders returns the same instance for this activity on each call, so repeated
        // calls here reconfigure one view model rather than creating new ones.
        viewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
        viewModel.setType(type);
        viewModel.setBoundaryCallback(new PagedList.BoundaryCallback<CollectionRecords.CollectionInfo>() {
            @Override
            public void onZeroItemsLoaded() {
                super.onZeroItemsLoaded();
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemAtFrontLoaded(@NonNull CollectionRecords.CollectionInfo itemAtFront) {
                super.onItemAtFrontLoaded(itemAtFront);
                emptyView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
            }
        });
        // Each error the view model emits is shown as a toast with its message text.
        viewModel.getError().observe(this, resp -> {
            ToastUtils.show(ColletcionActivity.this, resp.getMessage());
        });
        adapter.submitList(viewModel.getCollections());

    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        // Refresh reruns the whole view-model setup, then hides the spinner right away instead of
        // waiting for data.
        initViewModel();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a lesson or book screen opened from this list reloads it so changes made
        // there appear; the result code is not checked.
        if (requestCode == REQUEST_LESSON || requestCode == REQUEST_BOOK) {
            adapter.submitList(viewModel.refresh());
        }
    }

    @OnClick({R.id.btn_lib, R.id.btn_class, R.id.btn_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                break;
        }
    }

    /**
     * 收藏适配器
     */
    public static class CollectionAdapter extends ListPagedAdapter<CollectionRecords.CollectionInfo, RecordViewHolder> {

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same collection item layout, whatever the viewType.
            return new RecordViewHolder(R.layout.collection_item, parent);
        }
    }

    /**
     * 收藏记录项
     */
    public static class RecordViewHolder extends BaseViewHolder<CollectionRecords.CollectionInfo> {

        @BindView(R.id.coverView)
        public ImageView coverView;

        @BindView(R.id.titleView)
        public TextView titleView;

        @BindView(R.id.tvDesc)
        public TextView tvDesc;


        @BindView(R.id.img_star)
        public ImageView img_star;


        @BindView(R.id.tv_publisher)
        public TextView tv_publisher;


        @BindView(R.id.itemLayout)
        public ConstraintLayout itemLayout;

        public RecordViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(CollectionRecords.CollectionInfo data, int position) {
            AvatarImageLoader.load(coverView, data.getImage(), 0);
            titleView.setText(data.getGoodsName());
            // The click handler is replaced on every bind, so a recycled row opens the item it
            // currently shows.
            itemLayout.setOnClickListener((view) -> {

                // Category 1 is treated as a lesson and 2 as a book, and any other value leaves
                // the tap with no effect.
                switch (data.getCatType()) {
                    case 1:
                        // The lesson screen takes a Goods object, so one is built from the saved
                        // record's fields with the price fixed at 0.
                        Goods goods = new Goods();
                        goods.setGoodsId(data.getGoodsId());
                        goods.setGoodsName(data.getGoodsName());
                        goods.setGoodsDesc(data.getGoodsDesc());
                        goods.setStar(data.getStar());
                        goods.setPublisher(data.getPublisher());
                        goods.setImage(data.getImage());
                        goods.setPrice(0.0F);
                        LessonActivity.start((Activity) view.getContext(), goods, REQUEST_LESSON);
                        break;
                    case 2:

                        // The book screen instead takes the id, name and image directly.
                        BookActivity.start((Activity) view.getContext(), data.getGoodsId(), data.getGoodsName(), data.getImage(), REQUEST_BOOK);

                        break;
                }

            });

            tvDesc.setText(data.getGoodsDesc());


            // Scores 0 through 10 map to drawables named by number; for example, a star value of 7
            // looks up img_score_7 by name at run time. Values outside that range clear the image.
            if (data.getStar() >= 0 && data.getStar() <= 10) {

                // getIdentifier returns 0 when no drawable has that name.
                int imageResource = AppConfig.getContext().getResources()
                        .getIdentifier("img_score_" + data.getStar(), "drawable", AppConfig.getContext().getPackageName());

                img_star.setImageResource(imageResource);
            } else {
                img_star.setImageDrawable(null);
            }


            // A missing or empty publisher sets empty text, so a recycled row does not keep the
            // previous item's publisher.
            if (data.getPublisher() != null && !TextUtils.isEmpty(data.getPublisher())) {
                tv_publisher.setText(data.getPublisher());
            } else {
                tv_publisher.setText("");
            }
        }
    }
}
