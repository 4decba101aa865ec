/*
 * Adapter delegate that matches no item and binds nothing; its holders wrap a zero-sized TextView,
 * so an item routed to it renders as nothing.
 */
package app.ui.paging;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import androidx.annotation.NonNull;

import java.util.List;

public class FallbackDelegate<T> extends AdapterDelegate<List<T>> {
	
	@Override public boolean isForViewType(@NonNull List<T> anyItems, int index) {
		// Always false, so type matching never selects this delegate.
		return false;
	}
	
	@Override public void onBindViewHolder(
			@NonNull List<T> anyItems, int index,
			@NonNull RecyclerView.ViewHolder anyHolder, @NonNull List<Object> any) {
		
		// do nothing
	}
	
	@NonNull @Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
		// zero-sized view, so the holder takes no space
		TextView fallbackView = new TextView(parent.getContext());
		fallbackView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
		// The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(fallbackView) {};
	}
}
