/*
 * Renders classroom items of type 2 as category rows: matchesItem selects them by type and
 * onCreateViewHolder builds a CategoryViewHolder from the classroom_category layout.
 */
package app.classroom.adapter;

import android.view.ViewGroup;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.main.CategoryViewHolder;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseDelegate;

import java.util.List;

public class CategoryDelegate extends BaseDelegate<ClassroomData.ClassroomItem, CategoryViewHolder> {
    @Override
    public boolean matchesItem(@NonNull ClassroomData.ClassroomItem item, @NonNull List<ClassroomData.ClassroomItem> items, int position) {
        // Only the item's type decides; the surrounding list and position are ignored.
        return 2 == item.getType();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new CategoryViewHolder(R.layout.classroom_category, parent);
    }
}
