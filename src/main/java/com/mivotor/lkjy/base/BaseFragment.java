package com.mivotor.lkjy.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotor.lkjy.R;

/**
 * Binds the subclass's views in onViewCreated, and shows its title in the layout's title view.
 */
public class BaseFragment extends Fragment {

    /** Absent from layouts without a title. */
    @Nullable
    @BindView(R.id.titleView)
    public TextView titleView;

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Also the activity's title, so that the activity does not put its own label back into the
     * title view when it finishes its creation.
     */
    public void setTitle(@StringRes int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
        if (getActivity() != null) {
            getActivity().setTitle(titleId);
        }
    }
}
