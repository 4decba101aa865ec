package app.ui.paging;

import androidx.recyclerview.widget.RecyclerView;

import d.b.h0;

import java.util.List;

/** This class avoids you having to cast element list in every method of the adapter delegate
 * by generifying the delegate using the data type of the list
 * this is just for convenience it is effectively the same as AdapterDelegate*/
public abstract class BaseDelegate<T, VH extends BaseViewHolder<T>> extends f.d.a.d_2<List<T>> {
	
	/**
	 * Both overrides are final, so subclasses work only through matchesItem and onBindItem, using
	 * the element at position.
	 */
	@Override public final boolean a(@h0 List<T> items, int position) {
		return matchesItem(items.get(position), items, position);
	}
	
	@Override public final void a(@h0 List<T> items, int position, @h0 RecyclerView.e0 holder, @h0 List<Object> payloads) {
		// The holder must be a BaseViewHolder. bind runs before onBindItem, so subclasses see an
		// already bound holder.
		BaseViewHolder<T> binder = (BaseViewHolder<T>) holder;
		binder.bind(items.get(position), position);
		onBindItem(items.get(position), (VH) binder, position, payloads);
	}
	
	public void onBindItem(@h0 T item, @h0 VH holder, int index, @h0 List<Object> payloads) {}
	
	public abstract boolean matchesItem(@h0 T item, @h0 List<T> items, int position);
}
