/*
 * Shows one book. It first fills the cover and name from the intent extras, then overwrites them
 * and adds publisher, description and rating once GoodsDetailViewModel delivers the detail. The
 * same view model supplies a paged list of the series' other books. That list uses
 * SeriesActivity's BookAdapter, so tapping a book starts another BookActivity on top of this one.
 * Each load-state response appears as a toast.
 */
package com.mivotor.lkjy.library.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.library.books.SeriesActivity;
import com.mivotor.lkjy.widget.StarBar;

import app.goodsdetail.GoodsDetailViewModel;
import app.ui.paging.BaseActivity;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * A book: its cover, name, rating, publisher and description, and the other books of its series,
 * paged; one of them opens its own BookActivity.
 */
public class BookActivity extends BaseActivity {

    public static void start(Activity activity, long id, String name, String image) {
        // -1 asks for no result
        start(activity, id, name, image, -1);
    }

    /**
     * The id, name and image travel as extras under the keys onCreate reads back. A negative
     * requestCode means startActivityForResult returns no result.
     */
    public static void start(Activity activity, long id, String name, String image, int requestCode) {
        Intent starter = new Intent(activity, BookActivity.class);
        starter.putExtra("intent_key_goods_id", id);
        starter.putExtra("intent_key_goods_name", name);
        starter.putExtra("intent_key_goods_image", image);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_activity);
        String name = getIntent().getStringExtra("intent_key_goods_name");
        setTitle(name);
        ImageView coverView = findViewById(R.id.coverView);
        TextView nameView = findViewById(R.id.nameView);
        TextView publisherView = findViewById(R.id.publisherView);
        TextView descView = findViewById(R.id.descView);
        StarBar starBar = findViewById(R.id.starBar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Shows the image passed by the caller right away, so the cover is not blank while the
        // detail loads.
        AvatarImageLoader.load(coverView, getIntent().getStringExtra("intent_key_goods_image"), 0);
        nameView.setText(name);

        GoodsDetailViewModel viewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        // A missing id extra falls back to 0.
        viewModel.init(getIntent().getLongExtra("intent_key_goods_id", 0), null);
        viewModel.getDetail().observe(this, detail -> {
            if (detail == null) {
                return;
            }
            // Detail values replace those from the intent. getStar() / 2 is integer division, so a
            // star of 7 gives a rating of 3.
            AvatarImageLoader.load(coverView, detail.getImage(), 0);
            nameView.setText(detail.getGoodsName());
            publisherView.setText(detail.getPublisher());
            descView.setText(detail.getGoodsDesc());
            // star is out of 10, the bar has five stars
            starBar.setRating(detail.getStar() / 2);
        });
        // Each response posted to the load state is toasted with its message, whatever its code.
        viewModel.getLoadState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));

        // Reuses SeriesActivity's adapter, whose tap handler starts BookActivity, so books open
        // one on top of another.
        SeriesActivity.BookAdapter adapter = new SeriesActivity.BookAdapter();
        adapter.submitList(viewModel.getPagedList());
        recyclerView.setAdapter(adapter);
    }
}
