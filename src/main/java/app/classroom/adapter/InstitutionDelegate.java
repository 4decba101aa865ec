/*
 * Renders classroom items of type 3 as institution rows, matching by type and inflating the
 * classroom_institution layout into an InstitutionViewHolder.
 */
package app.classroom.adapter;

import android.view.ViewGroup;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.main.InstitutionViewHolder;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseDelegate;

import java.util.List;

public class InstitutionDelegate
        extends BaseDelegate<ClassroomData.ClassroomItem, InstitutionViewHolder> {
    @Override
    public boolean matchesItem(@NonNull ClassroomData.ClassroomItem item, @NonNull List<ClassroomData.ClassroomItem> items, int position) {

        // The list and position arguments play no part in the match.
        return 3 == item.getType();
    }

    @NonNull
    @Override
    public InstitutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new InstitutionViewHolder(R.layout.classroom_institution, parent);
    }
}
