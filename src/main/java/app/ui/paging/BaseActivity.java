/*
 * Base activity that, each time content is set, binds ButterKnife fields, draws the layout behind
 * a transparent status bar and wires an optional back button. It also copies titles into a
 * titleView if the layout has one.
 */
package app.ui.paging;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.mivotor.lkjy.R;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

public abstract class BaseActivity extends AppCompatActivity {
	
	/**
	 * Gives anonymous inner classes a short way to reach the activity, where this would mean the
	 * inner object.
	 */
	public final BaseActivity self = this;
	
	@Override public void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		TextView titleView = findViewById(R.id.titleView);
		if( titleView != null ) titleView.setText(title);
	}
	
	public int getDimenPixelOffset(@DimenRes int id) {
		// Offsets truncate, so 10.7 px gives 10.
		return getResources().getDimensionPixelOffset(id);
	}
	
	
	@Override public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Setup follows super so the views it binds and finds already exist.
		setupWindowAndNavigation();
	}
	
	@Override public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		setupWindowAndNavigation();
	}
	
	@Override public void setContentView(View view) {
		super.setContentView(view);
		setupWindowAndNavigation();
	}
	
	private void setupWindowAndNavigation() {
		ButterKnife.bind(this);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		
		ImageButton navBtn = findViewById(R.id.navigatorBtn);
		if( navBtn != null ) {
			// Shown only when this is not the task's root activity; at the root INVISIBLE keeps
			// the button's space in the layout.
			if( !isTaskRoot() ) {
				navBtn.setVisibility(View.VISIBLE);
				navBtn.setOnClickListener(v -> finish());
			} else {
				navBtn.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/** formats a string that uses android string formatting, replacing null values with empty string */
	public String getFormattedString(@StringRes int id, Object... args) {
		// Copying leaves the caller's array unchanged; args itself must not be null.
		Object[] fixedArgs = new Object[args.length];
		for( int i = 0; i < fixedArgs.length; i++ ) {
			Object arg = args[i];
			fixedArgs[i] = arg == null ? "" : arg;
		}
		return getString(id, fixedArgs);
	}
}
