/*
 * Renders classroom items whose type is 0 as banner rows: matchesItem claims them for
 * ClassroomAdapter, and onCreateViewHolder inflates the classroom_banner layout into a
 * BannerViewHolder.
 */
package app.classroom.adapter;

import android.view.ViewGroup;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.main.BannerViewHolder;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseDelegate;

import java.util.List;

public class BannerDelegate extends BaseDelegate<ClassroomData.ClassroomItem, BannerViewHolder> {
    @Override
    public boolean matchesItem(@NonNull ClassroomData.ClassroomItem item,
                                 @NonNull List<ClassroomData.ClassroomItem> items, int position) {

        // Matching depends on the type alone; the list and position arguments are not consulted.
        return item.getType() == 0;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BannerViewHolder(R.layout.classroom_banner, parent);
    }
}
