/*
 * Search screen that runs a keyword search and shows the results in up to three horizontal
 * sections: lessons (goods), series (courses) and institutions. onCreate reads the keyword from
 * the launch intent, fills the edit box and wires the Enter key. It then attaches one shared
 * spacing decoration to all three lists and observes the view model's result LiveData before
 * triggering the first search. Each result update builds fresh adapters for the non-empty
 * sections, hides the empty ones, and shows the empty view when no section has results.
 */
package com.mivotor.lkjy.classroom.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.institution.InstitutionActivity;
import com.mivotor.lkjy.classroom.lesson.LessonActivity;
import com.mivotor.lkjy.classroom.lesson.LessonListActivity;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.Institution;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.ui.paging.BaseActivity;
import app.ui.paging.BaseListAdapter;
import app.ui.paging.BaseViewHolder;
import app.search.viewmodel.SearchViewModel;
import app.util.AvatarImageLoader;
import app.util.CollectionUtils;

public class SearchActivity extends BaseActivity {

    /**
     * A null caller is ignored, so no screen starts. The keyword travels as an intent extra read
     * back in onCreate.
     */
    public static void start(Activity activity, String keyword) {
        if (activity == null) {
            return;
        }
        Intent starter = new Intent(activity, SearchActivity.class);
        // This key must match the one read in onCreate.
        starter.putExtra("intent_key_keyword", keyword);
        activity.startActivity(starter);
    }

    @BindView(R.id.tvRelatedClassificationIcon)
    public ImageView tvRelatedClassificationIcon;

    @BindView(R.id.etKeyword)
    public EditText etKeyword;

    @BindView(R.id.rvRelatedContent)
    public RecyclerView rvRelatedContent;

    @BindView(R.id.rvRelatedSeriesList)
    public RecyclerView rvRelatedSeriesList;

    @BindView(R.id.clRelatedSeries)
    public View clRelatedSeries;

    @BindView(R.id.barrierRelatedSeries)
    public Barrier barrierRelatedSeries;

    @BindView(R.id.imageView5)
    public ImageView imageView5;

    @BindView(R.id.tvRelatedSeriesTitle)
    public TextView tvRelatedSeriesTitle;

    @BindView(R.id.rvRelatedInstitution)
    public RecyclerView rvRelatedInstitution;

    @BindView(R.id.clRelatedInstitution)
    public View clRelatedInstitution;

    @BindView(R.id.imageView6)
    public ImageView imageView6;

    @BindView(R.id.tvRelatedInstitutionTitle)
    public TextView tvRelatedInstitutionTitle;

    @BindView(R.id.llRelatedContent)
    public View llRelatedContent;

    @BindView(R.id.tvRelatedContentText)
    public TextView tvRelatedContentText;

    @BindView(R.id.barrierRelatedContent)
    public Barrier barrierRelatedContent;

    @BindView(R.id.vRelatedClassificationArea)
    public View vRelatedClassificationArea;

    @BindView(R.id.tvRelatedInstitutionIcon)
    public ImageView tvRelatedInstitutionIcon;

    @BindView(R.id.imageView7)
    public ImageView imageView7;

    @BindView(R.id.vRelatedInstitutionArea)
    public View vRelatedInstitutionArea;

    @BindView(R.id.emptyView)
    public View emptyView;

    public SearchViewModel viewModel;

    /**
     * Keyword the screen was opened with; later searches read the edit box text instead.
     */
    public String keyword;

    /**
     * Pixel spacing used by the shared decoration; set in onCreate before any list is laid out.
     */
    public int itemDivider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("intent_key_keyword");
        // When CollectionUtils.isEmpty judges the keyword empty, setup stops here. No key
        // listener, decoration, view model or first search is installed, and viewModel stays null.
        if (CollectionUtils.isEmpty(keyword)) {
            return;
        }
        etKeyword.setText(keyword);
        // Places the cursor after the last character so typing continues at the end.
        etKeyword.setSelection(keyword.length());
        etKeyword.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter starts a search, so a single press does not search
            // twice. Returning true consumes it.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                performSearch();
                return true;
            }
            return false;
        });
        // Read before the decorations are used so the offsets are non-zero.
        itemDivider = getDimenPixelOffset(R.dimen.search_item_divider);
        // The same decoration instance serves all three lists; it reads each list's own adapter
        // count.
        rvRelatedContent.addItemDecoration(itemDecoration);
        rvRelatedSeriesList.addItemDecoration(itemDecoration);
        rvRelatedInstitution.addItemDecoration(itemDecoration);

        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.getSearchResultLiveData().observe(this, resource -> {
            // A null result counts as nothing found. The sections keep whatever visibility they
            // had before, and only the empty view is shown.
            if (resource == null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Becomes true if any section has items, and decides the empty view at the end.
            boolean hasResults = false;
            if (CollectionUtils.isNotEmpty(resource.getGoodsList())) {
                hasResults = true;
                // A new adapter is built for each update rather than refilling the old one.
                BaseListAdapter<Goods, LessonViewHolder> adapter = new LessonAdapter();
                adapter.setItems(resource.getGoodsList());
                rvRelatedContent.setAdapter(adapter);
                llRelatedContent.setVisibility(View.VISIBLE);
            } else {
                llRelatedContent.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(resource.getSeriesList())) {
                hasResults = true;
                BaseListAdapter<Series, CourseViewHolder> adapter = new CourseAdapter();
                adapter.setItems(resource.getSeriesList());
                rvRelatedSeriesList.setAdapter(adapter);
                clRelatedSeries.setVisibility(View.VISIBLE);
            } else {
                clRelatedSeries.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(resource.getOrgList())) {
                hasResults = true;
                BaseListAdapter<Institution, InstitutionViewHolder> adapter = new InstitutionAdapter();
                adapter.setItems(resource.getOrgList());
                rvRelatedInstitution.setAdapter(adapter);
                clRelatedInstitution.setVisibility(View.VISIBLE);
            } else {
                clRelatedInstitution.setVisibility(View.GONE);
            }
            // Example: goods empty, series with 2 entries, orgs empty. Only the series section
            // shows, and the empty view is hidden.
            emptyView.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        });
        // Starts the first search only after the observer is registered, so the result is
        // delivered to it.
        performSearch();
    }

    private void performSearch() {
        // Uses the current edit box text, which may differ from the launch keyword once the user
        // edits it.
        viewModel.search(etKeyword.getText().toString());
    }

    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Count comes from the list's adapter. Only the last cell gets right spacing, while
            // every cell gets left spacing.
            int count = parent.getAdapter().getItemCount();
            // With 4 items, position 3 gets right = itemDivider as well as left.
            if (parent.getChildAdapterPosition(view) == count - 1) {
                outRect.right = itemDivider;
            }
            outRect.left = itemDivider;
        }
    };

    public static class LessonAdapter extends BaseListAdapter<Goods, LessonViewHolder> {

        @NonNull
        @Override
        public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every lesson cell uses the same layout.
            return new LessonViewHolder(R.layout.search_lessons_item, parent);
        }
    }

    public static class LessonViewHolder extends BaseViewHolder<Goods> {

        @BindView(R.id.ivBookCover)
        public ImageView ivBookCover;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public LessonViewHolder(int layoutResId, @NonNull ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        public void bind(Goods goods, int position) {
            AvatarImageLoader.load(ivBookCover, goods.getImage());
            tvTitle.setText(goods.getGoodsName());
            // Only the cover image is clickable. It opens the lesson screen with the whole Goods
            // object and casts the context to an Activity.
            ivBookCover.setOnClickListener(v -> LessonActivity.start((Activity) v.getContext(), goods));
        }
    }

    public static class CourseAdapter extends BaseListAdapter<Series, CourseViewHolder> {

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseViewHolder(R.layout.search_course_item, parent);
        }
    }

    public static class CourseViewHolder extends BaseViewHolder<Series> {

        @BindView(R.id.ivBookCover)
        public ImageView ivBookCover;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public CourseViewHolder(int layoutResId, @NonNull ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        public void bind(Series series, int position) {
            AvatarImageLoader.load(ivBookCover, series.getImage());
            tvTitle.setText(series.getSeriesName());
            // Opens the series' lesson list, passing its id and name.
            ivBookCover.setOnClickListener(v -> LessonListActivity.start((Activity) v.getContext(), series.getId(), series.getSeriesName()));
        }
    }

    public static class InstitutionAdapter extends BaseListAdapter<Institution, InstitutionViewHolder> {

        @NonNull
        @Override
        public InstitutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InstitutionViewHolder(R.layout.search_institutions_item, parent);
        }
    }

    public static class InstitutionViewHolder extends BaseViewHolder<Institution> {

        @BindView(R.id.ivBookCover)
        public ImageView ivBookCover;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public InstitutionViewHolder(int layoutResId, @NonNull ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        public void bind(Institution institution, int position) {
            // The institution's logo is loaded into the view named ivBookCover, which shares its
            // id with the other cells.
            AvatarImageLoader.load(ivBookCover, institution.getLogo());
            tvTitle.setText(institution.getOrgName());
            // Tapping the logo opens the institution screen for this id.
            ivBookCover.setOnClickListener(v -> InstitutionActivity.start((Activity) v.getContext(), institution.getId()));
        }
    }
}
