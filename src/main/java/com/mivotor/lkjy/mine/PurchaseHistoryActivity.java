/*
 * Shows the user's purchase records as a paged, padded list. onCreate starts loading through
 * PurchaseHistoryViewModel with a boundary callback that shows the empty image when nothing loads,
 * and it shows each result message as a toast. It then passes the view model's paged list to a
 * RecordAdapter. The adapter builds a RecordViewHolder from one row layout for every position, and
 * bind fills in the record's type, name and time.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.PurchaseHistory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.account.PurchaseHistoryViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.ToastUtils;

public class PurchaseHistoryActivity extends BaseActivity {
    public static void start(Activity activity) {
        // A null caller is ignored, so nothing is started.
        if (activity == null) return;
        activity.startActivity(new Intent(activity, PurchaseHistoryActivity.class));
    }

    @BindView(R.id.rvHistory)
    public RecyclerView rvHistory;
    @BindView(R.id.emptyView)
    public ImageView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_history_activity);

        PurchaseHistoryViewModel viewModel = ViewModelProviders.of(this).get(PurchaseHistoryViewModel.class);
        viewModel.loadPurchases(new PagedList.BoundaryCallback<PurchaseHistory.PurchaseRecord>() {
            @Override
            public void onZeroItemsLoaded() {
                // When the first load returns no records, the empty image is shown. Nothing here
                // hides it again.
                super.onZeroItemsLoaded();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Every response the view model posts is shown as a toast with its message, whether or not
        // it reports success.
        viewModel.getResult().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));

        RecordAdapter adapter = new RecordAdapter();
        adapter.submitList(viewModel.getPagedList());
        rvHistory.setAdapter(adapter);
        // Converts 8dp to whole pixels with the screen density. For example, at density 2.0 this
        // gives 16 px, and the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last row gets a bottom gap. Every row gets a top gap, so two
                // neighbouring rows are 8dp apart, not 16dp, and the list still ends with 8dp
                // below the final row.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                outRect.top = outRect.left = outRect.right = padding;
            }
        });
    }

    public static class RecordAdapter extends ListPagedAdapter<PurchaseHistory.PurchaseRecord, RecordViewHolder> {
        @Override
        public @NonNull RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type uses the same row layout, so viewType is ignored.
            return new RecordViewHolder(R.layout.purchase_history_item, parent);
        }
    }

    public static class RecordViewHolder extends BaseViewHolder<PurchaseHistory.PurchaseRecord> {
        public RecordViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @BindView(R.id.tvCommunityType)
        public TextView tvCommunityType;
        @BindView(R.id.tvCommunityName)
        public TextView tvCommunityName;
        @BindView(R.id.tvTime)
        public TextView tvTime;

        @Override
        public void bind(PurchaseHistory.PurchaseRecord record, int position) {
            tvCommunityType.setText(record.getType());
            tvCommunityName.setText(record.getName());
            tvTime.setText(record.getTime());
        }
    }
}
