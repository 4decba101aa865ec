/*
 * Shows the library screen as a list of mixed rows from LibraryViewModel, or an empty view when
 * there is no data. onViewCreated sets the title, adds a gap below each row and observes the view
 * model. Each non-empty emission replaces the LibraryDelegateAdapter's items and sets the adapter
 * on the list. Both view fields are filled by LibraryFragment_ViewBinding and are used directly in
 * onViewCreated.
 */
package com.mivotor.lkjy.library.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.library.LibraryDelegateAdapter;
import app.library.LibraryViewModel;
import app.util.CollectionUtils;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class LibraryFragment extends BaseFragment  {

    @BindView(R.id.libraryRecyclerView)
    public RecyclerView libraryRecyclerView;
    public LibraryDelegateAdapter contentAdapter;
    @BindView(R.id.emptyView)
    public View emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.library_fragment, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.title_library);

        contentAdapter = new LibraryDelegateAdapter();
        // The divider is read once in pixels and added below every row, the last one included.
        int divider = getResources().getDimensionPixelOffset(R.dimen.home_item_divider);
        libraryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = divider;
            }
        });

        // The view model is scoped to the fragment and observed with the view's lifecycle, so
        // updates stop when the view is destroyed.
        LibraryViewModel viewModel = ViewModelProviders.of(this).get(LibraryViewModel.class);
        viewModel.getLibrary().observe(getViewLifecycleOwner(), libraryData -> {
            // Null or empty data only shows the empty view and leaves the list as it was.
            if (libraryData == null || CollectionUtils.isEmpty(libraryData.getData())) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                contentAdapter.setItems(libraryData.getData());
                libraryRecyclerView.setAdapter(contentAdapter);
            }
        });
    }
}
