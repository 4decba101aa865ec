/*
 * Binds a PagedList to BaseViewHolders and uses equals for both item identity and contents when
 * diffing. A changed item is therefore reported as a removal plus an insertion, not an in-place
 * update.
 */
package app.ui.paging;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public abstract class ListPagedAdapter<T, VH extends BaseViewHolder<T>> extends PagedListAdapter<T, VH> {
    public ListPagedAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // getItem returns null for placeholder rows that are not loaded yet; such holders keep
        // whatever they showed before being recycled.
        if (this.getItem(position) != null) {
            holder.bind(this.getItem(position), position);
        }
    }
}
