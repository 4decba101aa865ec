package app.ui.paging;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.b.h0;

import java.util.List;

/**
 * This class holds no state. Every created view is an empty TextView with 0x0 layout params.
 */
public class FallbackDelegate<T> extends f.d.a.d_2<List<T>> {
	
	@Override public boolean a(@h0 List<T> anyItems, int index) {
		return false;
	}
	
	/**
	 * The holder is left untouched, so its TextView stays empty and takes no space.
	 */
	@Override public void a(
			@h0 List<T> anyItems, int index,
			@h0 RecyclerView.e0 anyHolder, @h0 List<Object> any) {
		
		// do nothing
	}
	
	@h0 @Override
	public RecyclerView.e0 a(@h0 ViewGroup parent) {
		// zero-sized view, so the holder takes no space
		TextView fallbackView = new TextView(parent.getContext());
		fallbackView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
		return new RecyclerView.e0(fallbackView) {};
	}
}
