package app.ui.paging;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import androidx.annotation.NonNull;

import java.util.List;

/** This class avoids you having to cast element list in every method of the adapter delegate
 * by generifying the delegate using the data type of the list
 * this is just for convenience it is effectively the same as AdapterDelegate*/
public abstract class BaseDelegate<T, VH extends BaseViewHolder<T>> extends AdapterDelegate<List<T>> {
	
	/**
	 * Both overrides are final, so subclasses work only through matchesItem and onBindItem, using
	 * the element at position.
	 */
	@Override public final boolean isForViewType(@NonNull List<T> items, int position) {
		return matchesItem(items.get(position), items, position);
	}
	
	@Override public final void onBindViewHolder(@NonNull List<T> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		// The holder must be a BaseViewHolder. bind runs before onBindItem, so subclasses see an
		// already bound holder.
		BaseViewHolder<T> binder = (BaseViewHolder<T>) holder;
		binder.bind(items.get(position), position);
		onBindItem(items.get(position), (VH) binder, position, payloads);
	}
	
	public void onBindItem(@NonNull T item, @NonNull VH holder, int index, @NonNull List<Object> payloads) {}
	
	public abstract boolean matchesItem(@NonNull T item, @NonNull List<T> items, int position);
}
