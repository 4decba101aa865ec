package app.ui.paging;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.DimenUtils;

/**
 * Inflates the item layout and binds its views
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@LayoutRes int itemLayout, @NonNull ViewGroup parent) {
        super(DimenUtils.inflate(itemLayout, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Binds the item at the given position
     *
     * @param item     T
     * @param position int
     */
    public abstract void bind(T item, int position);
}
