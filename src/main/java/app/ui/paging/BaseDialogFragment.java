/*
 * Base for dialog fragments: applies the app's alert dialog theme at creation and binds
 * ButterKnife fields once the view is built.
 */
package app.ui.paging;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.mivotor.lkjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseDialogFragment extends DialogFragment {
	
	@CallSuper @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
	}
	
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState );
		// Runs in onCreate so the style is set before the dialog is created.
		setStyle(STYLE_NORMAL, R.style.AppTheme_AlertDialog);
	}
}
