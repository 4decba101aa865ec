/*
 * Shows one institution. start passes its id as a string, and onCreate hands it to
 * InstitutionViewModel. The header is filled from getOrganization, and the institution's series
 * are paged with CourseListActivity's SeriesAdapter, whose rows open LessonListActivity. An empty
 * first load shows the empty view, and network responses appear as toasts.
 */
package com.mivotor.lkjy.classroom.institution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.courses.CourseListActivity;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.institution.viewmodel.InstitutionViewModel;
import app.ui.paging.BaseActivity;
import app.util.AvatarImageLoader;
import app.util.ToastUtils;

/**
 * An institution: its logo, name and description, and its series, paged; a series opens its lessons.
 */
public class InstitutionActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    /**
     * A null activity makes this a no-op. The id travels as a String, unlike the long ids used by
     * the series and lesson screens.
     */
    public static void start(Activity activity, String id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstitutionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.institution_activity);
        ImageView ivLogo = findViewById(R.id.ivLogo);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvDesc = findViewById(R.id.tvDesc);
        RecyclerView rvList = findViewById(R.id.rvList);
        View emptyView = findViewById(R.id.emptyView);

        InstitutionViewModel viewModel = ViewModelProviders.of(this).get(InstitutionViewModel.class);
        // A missing id extra arrives here as null.
        viewModel.init(getIntent().getStringExtra(EXTRA_ID), new PagedList.BoundaryCallback<Series>() {
            @Override
            public void onZeroItemsLoaded() {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Runs again on each new organization value, refreshing the logo, name and description
        // together.
        viewModel.getOrganization().observe(this, organization -> {
            AvatarImageLoader.load(ivLogo, organization.getLogo());
            tvName.setText(organization.getOrgName());
            tvDesc.setText(organization.getOrgDesc());
        });
        viewModel.getNetworkState().observe(this, resp -> ToastUtils.show(this, resp.getMessage()));
        // Shares SeriesAdapter, so series rows look and respond to clicks the same way as in
        // CourseListActivity.
        CourseListActivity.SeriesAdapter adapter = new CourseListActivity.SeriesAdapter();
        adapter.submitList(viewModel.getSeriesList());
        rvList.setAdapter(adapter);
    }
}
