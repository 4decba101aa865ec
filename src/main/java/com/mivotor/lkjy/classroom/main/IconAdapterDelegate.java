/*
 * Shows classroom items of type 1 as a horizontal row of subject icons. The delegate claims those
 * items and builds an IconViewHolder from the classroom_icon layout. That holder gives its nested
 * list a ClassroomContentAdapter, which creates one ClassroomSubjectItemViewHolder per content
 * entry. Each cell shows the content's name and image, and tapping the image opens the course list
 * for that content.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.courses.CourseListActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseDelegate;
import app.ui.paging.BaseViewHolder;
import app.util.AvatarImageLoader;

import java.util.List;

public class IconAdapterDelegate extends BaseDelegate<ClassroomData.ClassroomItem, IconViewHolder> {

    @Override
    public boolean matchesItem(@NonNull ClassroomData.ClassroomItem item, @NonNull List<ClassroomData.ClassroomItem> items, int position) {
        // Only the item's type is checked; the list and position are ignored, so every item with
        // type 1 is drawn by this delegate.
        return 1 == item.getType();
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new IconViewHolder(R.layout.classroom_icon, parent);
    }

    /**
     * Adapter for the nested row. It keeps the list it is given rather than a copy, so it shows
     * whatever that list holds when bound.
     */
    public static class ClassroomContentAdapter extends RecyclerView.Adapter<ClassroomSubjectItemViewHolder> {

        public List<ClassroomContent> contents;

        public ClassroomContentAdapter(List<ClassroomContent> contents) {
            this.contents = contents;
        }

        @Override
        public void onBindViewHolder(@NonNull ClassroomSubjectItemViewHolder holder, int position) {
            holder.bind(contents.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so a classroom item without data shows an empty row
            // instead of failing.
            return contents == null ? 0 : contents.size();
        }

        @NonNull
        @Override
        public ClassroomSubjectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The viewType argument is ignored; every cell in the row uses the same subject
            // layout.
            return new ClassroomSubjectItemViewHolder(R.layout.classroom_subject_item, parent);
        }
    }

    public static class ClassroomSubjectItemViewHolder extends BaseViewHolder<ClassroomContent> {

        @BindView(R.id.imageView)
        public ImageView imageView;

        @BindView(R.id.titleView)
        public TextView titleView;

        public ClassroomSubjectItemViewHolder(int layoutResId, @NonNull ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        public void bind(ClassroomContent classroomContent, int position) {
            titleView.setText(classroomContent.getName());
            AvatarImageLoader.load(imageView, classroomContent.getImage(), 0);
            // The click passes both the content id and its name to the course list screen, and
            // casts the view's context to an Activity.
            imageView.setOnClickListener(v -> CourseListActivity.start((Activity) v.getContext(), classroomContent.getId(), classroomContent.getName()));
        }
    }

}
