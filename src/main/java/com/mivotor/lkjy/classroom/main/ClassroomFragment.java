/*
 * Runs the classroom tab: a search box, a city label, and a list of classroom sections from
 * ClassroomViewModel. onViewCreated routes Enter to SearchActivity and swaps in a new adapter on
 * each emission, or shows the empty view on null. It also fades in the action bar background as
 * the list scrolls, and follows CityStore so that a different city clears the cache and reloads.
 * It starts the first load only after every listener and observer is in place.
 */
package com.mivotor.lkjy.classroom.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment;
import com.mivotor.lkjy.classroom.search.SearchActivity;
import com.mivotor.lkjy.entities.City;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter;
import app.classroom.adapter.ClassroomAdapter;
import app.classroom.adapter.ClassroomViewModel;
import app.catalog.CityStore;
import app.util.DimenUtils;

public class ClassroomFragment extends BaseFragment {
    @BindView(R.id.action_bar)
    public View actionBarBgView;

    @BindView(R.id.classroomRecyclerView)
    public RecyclerView classroomRecyclerView;

    @BindView(R.id.locationView)
    public TextView locationView;

    @BindView(R.id.etKeyword)
    public EditText etKeyword;

    @BindView(R.id.emptyView)
    public View emptyView;

    public ClassroomViewModel viewModel;

    /**
     * 滚动偏移量
     */
    public int scrollOffset = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fragment, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etKeyword.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter starts a search, so one press opens the search once.
            // Returning true stops the EditText from handling the key.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                startSearch(etKeyword.getText().toString());
                return true;
            }
            return false;
        });
        viewModel = ViewModelProviders.of(this).get(ClassroomViewModel.class);
        // Observing with the view lifecycle stops updates when the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.getClassroom().observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                AbsDelegationAdapter delegateAdapter = new ClassroomAdapter();
                delegateAdapter.setItems(data.getData());
                classroomRecyclerView.setAdapter(delegateAdapter);
            }
        });

        // Scrolling 250dp down the list reaches full opacity.
        final int maxOffset = (int) DimenUtils.dp2px(requireContext(), 250);
        classroomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy adds up to a running offset from the list top. With maxOffset at 500px, an
                // offset of 250 gives alpha 127, and anything past 500 caps at 255. abs turns a
                // negative sum into a positive alpha.
                scrollOffset += dy;
                // mutate gives this view its own drawable state, so the alpha change does not
                // reach other users of the same background.
                actionBarBgView.getBackground()
                        .mutate()
                        .setAlpha(Math.abs((int) Math.min(255,
                                255 / (maxOffset * 1.0f) * scrollOffset)));
            }
        });
        CityStore.getInstance().observe(getViewLifecycleOwner(), city -> onCityChanged(city));
        // The label is filled from the stored city here, and onCityChanged compares incoming
        // cities against this text.
        locationView.setText(CityStore.loadCity(view.getContext()).getCityName());
        viewModel.loadClassroom();
    }

    private void startSearch(String text) {
        SearchActivity.start(getActivity(), text);
    }

    @OnClick({R.id.locationView, R.id.ivLocation})
    public void onClick(View v) {
        CityActivity.start(getActivity());
    }

    private void onCityChanged(City city) {
        // The store hands its last city to every new view of this tab: only another city reloads.
        if (city.getCityName().equals(locationView.getText().toString())) {
            return;
        }
        locationView.setText(city.getCityName());
        viewModel.clearCache();
        viewModel.loadClassroom();
    }
}
