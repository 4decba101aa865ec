/*
 * Binds an in-memory list to a RecyclerView: subclasses create the BaseViewHolder, and binding
 * passes each holder its item and position. A null list counts as empty, so nothing is bound.
 */
package app.ui.paging;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<I, VH extends BaseViewHolder<I>> extends RecyclerView.Adapter<VH> {
    public List<I> items;

    /**
     * 设置静态数据列表
     *
     * @param items 静态数据
     */
    public void setItems(List<I> items) {
        // Only stores the reference; nothing here notifies the RecyclerView, so callers must
        // trigger a refresh themselves.
        this.items = items;
    }

    /**
     * 获取静态数据
     *
     * @return List<I>
     */
    public List<I> getItems() {
        return items;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        holder.bind(this.items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
