package app.ui.paging;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.mivotor.lkjy.R;

import d.b.h0;
import d.b.i0;

public class BaseDialogFragment extends d.o.b.b {
	
	@d.b.i_2 @Override public void a(@h0 View view, @i0 Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		// This runs after the super call, with the same view that was passed in.
		ButterKnife.a(this, view);
	}
	
	@Override public void c(@i0 Bundle savedInstanceState) {
		super.c(savedInstanceState );
		// Every subclass gets this fixed style unless it overrides this method.
		int theme = R.style.AppTheme_AlertDialog;
		b(0, theme);
	}
}
