/*
 * Lets the user pick a city from a list fetched from the server. onCreate sets the layout and
 * observes the city-list request. On success with a non-empty list, it hides the empty view and
 * installs a new adapter. A failed request or an empty list shows the empty view instead. Tapping
 * a row saves that city through CityStore and closes the activity.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.City;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.CityStore;
import app.network.repository.BaseRepository;
import app.ui.paging.BaseActivity;
import app.ui.paging.BaseListAdapter;
import app.ui.paging.BaseViewHolder;
import app.util.CollectionUtils;

public class CityActivity extends BaseActivity {
    @BindView(R.id.rvCityList)
    public RecyclerView rvCityList;

    @BindView(R.id.emptyView)
    public View emptyView;

    public CityAdapter cityAdapter;

    public static void start(Activity activity) {
        // A null activity makes start do nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CityActivity.class);
        activity.startActivity(intent);
    }

    public CityActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.city_activity);
        // The observer is tied to this activity's lifecycle, so it stops receiving results once
        // the activity is destroyed.
        BaseRepository.getApi().getCityList().observe(this, data -> {
            if (data.isSuccess()) {
                // The inner getData is the city list inside the response body; a null or empty
                // list leaves the RecyclerView without an adapter.
                if (!CollectionUtils.isNullOrEmpty(data.getData().getData())) {
                    emptyView.setVisibility(View.GONE);
                    cityAdapter = new CityAdapter();
                    cityAdapter.setItems(data.getData().getData());
                    rvCityList.setAdapter(cityAdapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static class CityViewHolder extends BaseViewHolder<City> {
        @BindView(R.id.tvCityName)
        public TextView tvCityName;

        public CityViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(City item, int position) {
            tvCityName.setText(item.getCityName());
            tvCityName.setOnClickListener(v -> {
                // The city is saved before finish closes the screen. The cast requires the row's
                // context to be an Activity.
                CityStore.saveCity(v.getContext(), item);
                ((Activity) v.getContext()).finish();
            });
        }
    }

    public static class CityAdapter extends BaseListAdapter<City, CityViewHolder> {
        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CityViewHolder(R.layout.city_item, parent);
        }

        public CityAdapter() {
        }
    }
}
