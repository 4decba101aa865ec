/*
 * Shows the user's points total and a paged list of point records, with pull to refresh, an empty
 * state and a button that opens the point rule page. onCreate builds the adapter, the row spacing
 * and the refresh listener, then calls loadPoints. loadPoints fetches the view model, wires its
 * boundary callback and its error and points observers, and submits its record list to the
 * adapter. Pulling to refresh runs loadPoints again, and PointAdapter creates RecordViewHolder
 * rows that show each record's remark, time and signed value.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.entities.CouponHistory;

import app.core.common.viewmodel.PointViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.ToastUtils;

/**
 * 积分页面
 *
 */
public class PointActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public PointViewModel viewModel;

    public PointAdapter adapter;

    /**
     * Does nothing when given a null activity; otherwise opens this screen with no extras.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PointActivity.class);
        activity.startActivity(intent);
    }

    private void loadPoints() {
        // ViewModelProviders keys the view model to this activity, so later calls from onRefresh
        // get the same instance back rather than a new one.
        viewModel = ViewModelProviders.of(this).get(PointViewModel.class);
        viewModel.setBoundaryCallback(new PagedList.BoundaryCallback<CouponHistory.CouponRecord>() {
            @Override
            public void onZeroItemsLoaded() {
                super.onZeroItemsLoaded();
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemAtFrontLoaded(@NonNull CouponHistory.CouponRecord itemAtFront) {
                super.onItemAtFrontLoaded(itemAtFront);
                emptyView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
            }
        });
        viewModel.getErrorResp().observe(PointActivity.this, resp -> ToastUtils.show(PointActivity.this, resp.getMessage()));
        // The total is turned into text by string concatenation, so 120 becomes "120".
        viewModel.getPointValue().observe(this, integer -> tv_point_value.setText(""+integer));
        // The adapter must already exist here, which is why onCreate creates it before calling
        // this method.
        adapter.submitList(viewModel.getRecords());
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @OnClick(R.id.actionBtn)
    public void onClick(View view) {
        // Only the action button is bound to this handler, and it opens a static web page titled
        // with the point rule string.
        if (view.getId() == R.id.actionBtn) {
            StaticWebActivity.start(this, getString(R.string.tv_point_rule), "http://www.vendor.example/app/page/point_rule.html");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_activity);
        actionBtn.setImageResource(R.drawable.btn_coupon_rule);


        adapter = new PointAdapter();
        rvPoint.setAdapter(adapter);

        // Converts 8 dp to pixels for the current screen, so a density of 2.0 gives 16 px.
        final int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        rvPoint.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets the gap above it and at its sides, and only the last row also gets
                // it below. Rows are therefore separated by one gap, and the list ends with one.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = space;
                }
                outRect.top = outRect.left = outRect.right = space;
            }
        });

        setupRefresh();

        loadPoints();
    }

    @Override
    public void onRefresh() {
        loadPoints();
        // The spinner is hidden right away instead of waiting for the reload to finish.
        swipeRefreshLayout.setRefreshing(false);
    }

    public static class PointAdapter extends ListPagedAdapter<CouponHistory.CouponRecord, RecordViewHolder> {

        @Override
        @NonNull
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type uses the same point_item row layout.
            return new RecordViewHolder(R.layout.point_item, parent);
        }
    }

    public static class RecordViewHolder extends BaseViewHolder<CouponHistory.CouponRecord> {

        @BindView(R.id.tvPointTitle)
        public TextView tvPointTitle;
        @BindView(R.id.tvPointTime)
        public TextView tvPointTime;
        @BindView(R.id.tvPointValue)
        public TextView tvPointValue;

        public RecordViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(final CouponHistory.CouponRecord item, int position) {
            tvPointTitle.setText(item.getRemark());
            tvPointTime.setText(item.getCreatedTime());
            // Positive values get a leading plus and red text; zero and negative values keep their
            // own sign and are shown in blue. For example, 5 gives " + 5" and -3 gives "-3".
            if (item.getHvalue() > 0) {
                tvPointValue.setText(" + " + String.valueOf(item.getHvalue()));
                tvPointValue.setTextColor(Color.RED);
            } else {
                tvPointValue.setText(String.valueOf(item.getHvalue()));
                tvPointValue.setTextColor(Color.BLUE);
            }
        }
    }


    /**
     * Bound by PointActivity_ViewBinding, which also sends clicks on actionBtn to onClick.
     */
    @BindView(R.id.actionBtn)
    public ImageButton actionBtn;
    @BindView(R.id.tv_point_value)
    public TextView tv_point_value;

    @BindView(R.id.emptyView)
    public ImageView emptyView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;
    @BindView(R.id.rvPoint)
    public RecyclerView rvPoint;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
}
