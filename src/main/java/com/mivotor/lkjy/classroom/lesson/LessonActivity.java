/*
 * Shows one goods as a lesson. The Goods passed to start travels as JSON and is shown at once.
 * ReviewViewModel then supplies the backend detail, the paged reviews and their count, and
 * loadSources builds the source rows from getGoodsSources. sendReview posts through
 * ReviewSendRepository and swaps in a refreshed review list. The buy button opens PayWayDialog,
 * whose confirm runs pay through PayHandler; after a pay result, the detail and sources load
 * again.
 */
package com.mivotor.lkjy.classroom.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsSource;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Review;
import com.mivotor.lkjy.entities.ReviewBody;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.widget.PayWayDialog;
import com.mivotor.lkjy.widget.adapter.ReviewViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;
import app.network.repository.ReviewSendRepository;
import app.pay.PayHandler;
import app.pay.PayResultReceiver;
import app.review.viewmodel.ReviewViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * A lesson: its detail, its sources, its reviews (paged) with a box to send one, and for a priced
 * lesson a buy button that pays through PayWayDialog and PayHandler.
 */
public class LessonActivity extends BaseActivity {
    /**
     * The extra holds the Goods as a Gson JSON string, which onCreate reads back.
     */
    public static final String EXTRA_GOODS = "goods";
    /** The backend's commodityType of a goods. */
    public static final int COMMODITY_GOODS = 2;

    public static void start(Activity activity, Goods goods) {
        // With a requestCode of -1, startActivityForResult behaves like startActivity and no
        // result is delivered.
        start(activity, goods, -1);
    }

    /** With a requestCode of 0 or more, starts for a result. */
    public static void start(Activity activity, Goods goods, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LessonActivity.class);
        // Gson turns the Goods into a string so it fits in an Intent extra.
        intent.putExtra(EXTRA_GOODS, new Gson().toJson(goods));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set by showGoods: first to the intent's copy, later to the backend detail. onCreate,
     * loadSources, sendReview and pay all read its goodsId.
     */
    public Goods goods;
    public ReviewViewModel viewModel;
    public ReviewAdapter adapter;
    public PayWayDialog payWayDialog;

    public ImageView ivCover;
    public TextView tvName;
    public TextView tvDesc;
    public Button btnBuy;
    public LinearLayout llSources;
    public TextView tvReviewCount;
    public EditText etReview;

    /**
     * Kept as one field so sendReview can register the same observer on the refreshed count; the
     * number is formatted with review_count_format.
     */
    public final Observer<Integer> reviewCountObserver =
            count -> tvReviewCount.setText(getString(R.string.review_count_format, count));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_activity);
        ivCover = findViewById(R.id.ivCover);
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
        btnBuy = findViewById(R.id.btnBuy);
        llSources = findViewById(R.id.llSources);
        tvReviewCount = findViewById(R.id.tvReviewCount);
        etReview = findViewById(R.id.etReview);
        RecyclerView rvReviews = findViewById(R.id.rvReviews);

        // What the caller had shows until the backend's detail arrives.
        showGoods(new Gson().fromJson(getIntent().getStringExtra(EXTRA_GOODS), Goods.class));
        viewModel = ViewModelProviders.of(this).get(ReviewViewModel.class);
        // showGoods must have set goods before this line, because its id is read here and again in
        // loadSources.
        viewModel.init(goods.getGoodsId(), null);
        viewModel.loadGoodsDetail().observe(this, detail -> {
            // A null detail keeps showing the goods from the intent.
            if (detail != null) {
                showGoods(detail);
            }
        });
        viewModel.getReviewCount().observe(this, reviewCountObserver);
        viewModel.getNetworkState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));
        adapter = new ReviewAdapter();
        adapter.submitList(viewModel.getReviewList());
        rvReviews.setAdapter(adapter);
        loadSources();

        btnBuy.setOnClickListener(v -> showPayWayDialog());
        findViewById(R.id.btnSend).setOnClickListener(v -> sendReview());
    }

    private void showGoods(Goods goods) {
        this.goods = goods;
        AvatarImageLoader.load(ivCover, goods.getImage());
        tvName.setText(goods.getGoodsName());
        tvDesc.setText(goods.getGoodsDesc());
        Float price = goods.getPrice();
        // A null, zero or negative price hides the buy button; a price of 9.9 shows buy_format
        // filled with 9.9.
        if (price != null && price > 0) {
            btnBuy.setText(getString(R.string.buy_format, String.valueOf(price)));
            btnBuy.setVisibility(View.VISIBLE);
        } else {
            btnBuy.setVisibility(View.GONE);
        }
    }

    /** One row per source; a row opens the source's url. */
    private void loadSources() {
        User user = UserStore.loadUser(this);
        // A signed-out user is sent as id 0.
        BaseRepository.getApi().getGoodsSources(goods.getGoodsId(), user == null ? 0 : user.getId())
                .observe(this, result -> {
                    // Old rows are cleared first, because pay calls loadSources again and the rows
                    // would otherwise be added twice.
                    llSources.removeAllViews();
                    if (!result.isSuccess()) {
                        ToastUtils.show(this, result.getResponse().getMessage());
                        return;
                    }
                    // Each source becomes a row that opens its url in StaticWebActivity, with the
                    // source's name as the title.
                    for (GoodsSource source : result.getData().getData()) {
                        TextView row = (TextView) getLayoutInflater().inflate(R.layout.lesson_source_item, llSources, false);
                        row.setText(source.getName());
                        row.setOnClickListener(v -> StaticWebActivity.start(this, source.getName(), source.getUrl()));
                        llSources.addView(row);
                    }
                });
    }

    private void sendReview() {
        User user = UserStore.loadUser(this);
        ReviewBody body = new ReviewBody();
        // A signed-out user sends a null userId.
        body.setUserId(user == null ? null : user.getId());
        body.setGoodsId(goods.getGoodsId());
        body.setContent(etReview.getText().toString());
        new ReviewSendRepository(getApplication()).sendReview(body, new ResultCallback<Resp>() {
            @Override
            public void onSuccess(@NonNull Resp result) {
                ToastUtils.show(LessonActivity.this, getString(R.string.review_sent));
                // The box is cleared only on success, so a failed send keeps the text for another
                // try.
                etReview.setText("");
                // The refreshed reviews come from a new data source, with its own count.
                adapter.submitList(viewModel.refreshReviews());
                viewModel.getReviewCount().observe(LessonActivity.this, reviewCountObserver);
                viewModel.getNetworkState().observe(LessonActivity.this, resp -> ToastUtils.show(LessonActivity.this, resp.getMessage()));
            }

            @Override
            public void onError(Resp error) {
                // A failure only shows a toast and leaves the review list unchanged.
                ToastUtils.show(LessonActivity.this, error.getMessage());
            }
        });
    }

    private void showPayWayDialog() {
        // A new dialog is made on each click; its confirm dismisses the dialog and then calls pay.
        payWayDialog = new PayWayDialog(this, R.style.AppTheme_AlertDialog, true, v -> {
            payWayDialog.dismiss();
            pay();
        });
        payWayDialog.show();
        payWayDialog.setAmount(goods.getPrice());
    }

    /** Pays for this goods the way the dialog chose; once paid, the detail reloads. */
    private void pay() {
        // PayWayDialog.payWay is the static choice recorded by the dialog, and COMMODITY_GOODS
        // marks the purchase as a goods for the backend.
        PayHandler.create(this, PayWayDialog.payWay).startPay(COMMODITY_GOODS, goods.getGoodsId(), new PayResultReceiver() {
            @Override
            public void onPayResult(Context context, Intent intent, int payType, long communityId, long orderId) {
                // loadSources also rebuilds the source rows, which are fetched with the current
                // user's id.
                viewModel.loadGoodsDetail();
                loadSources();
            }
        });
    }

    public static class ReviewAdapter extends ListPagedAdapter<Review, ReviewViewHolder> {
        @NonNull
        @Override
        public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Review rows use review_item with the shared ReviewViewHolder.
            return new ReviewViewHolder(R.layout.review_item, parent);
        }
    }
}
