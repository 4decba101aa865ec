/*
 * Lists the books of one series. onCreate asks GoodsViewModel for paged goods filtered by the
 * series id with catType 2, and BookAdapter shows them as covers and names. When the first load
 * finds nothing, the boundary callback reveals the empty view, and load-state responses appear as
 * toasts. BookAdapter and BookViewHolder are public and also drive BookActivity's list of other
 * books. A tap in either place starts a BookActivity.
 */
package com.mivotor.lkjy.library.books;

import android.app.Activity;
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
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.library.book.BookActivity;

import app.catalog.GoodsViewModel;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseViewHolder;
import app.ui.paging.ListPagedAdapter;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * The books of one library series, paged; a book opens BookActivity.
 */
public class SeriesActivity extends BaseActivity {

    /**
     * Accepts any Context because it calls plain startActivity and needs no result.
     */
    public static void start(Context context, long id, String name) {
        Intent starter = new Intent(context, SeriesActivity.class);
        starter.putExtra("intent_key_series_id", id);
        starter.putExtra("intent_key_series_name", name);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_list_activity);
        setTitle(getIntent().getStringExtra("intent_key_series_name"));
        View emptyView = findViewById(R.id.emptyView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // ViewModelProviders keeps the same GoodsViewModel for this activity across configuration
        // changes. A missing series id extra falls back to 0.
        GoodsViewModel viewModel = ViewModelProviders.of(this).get(GoodsViewModel.class);
        // by position: catId, seriesId, librarySectionId, onlyAudio, catType (2: books)
        viewModel.loadGoods(null, getIntent().getLongExtra("intent_key_series_id", 0), null, null, 2,
                new PagedList.BoundaryCallback<Goods>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        // This is the only boundary event handled. The empty view appears when the
                        // first load is empty, and nothing here hides it again.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
        viewModel.getLoadState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));

        BookAdapter adapter = new BookAdapter();
        adapter.submitList(viewModel.getPagedList());
        recyclerView.setAdapter(adapter);
    }

    /** Book covers and names; a tap opens the book. */
    public static class BookAdapter extends ListPagedAdapter<Goods, BookViewHolder> {
        @NonNull
        @Override
        public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Books use the same cover-and-name item layout as the series list in
            // SeriesListActivity.
            return new BookViewHolder(R.layout.library_cover_item, parent);
        }
    }

    public static class BookViewHolder extends BaseViewHolder<Goods> {
        public ImageView coverView;
        public TextView nameView;

        public BookViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
            coverView = itemView.findViewById(R.id.coverView);
            nameView = itemView.findViewById(R.id.nameView);
        }

        @Override
        public void bind(Goods goods, int position) {
            AvatarImageLoader.load(coverView, goods.getImage(), 0);
            nameView.setText(goods.getGoodsName());
            // BookActivity.start needs an Activity, so the item view must sit inside an Activity
            // for this cast to hold. The listener is set again on every bind, so a recycled holder
            // opens the book it currently shows.
            itemView.setOnClickListener(v -> BookActivity.start((Activity) v.getContext(),
                    goods.getGoodsId(), goods.getGoodsName(), goods.getImage()));
        }
    }
}
