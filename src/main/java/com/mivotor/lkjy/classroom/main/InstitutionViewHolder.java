/*
 * Holder for a classroom row that shows one institution. It reads the first entry of the item's
 * content list for the name, description, logo and id. Tapping the whole row opens that
 * institution's screen.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.institution.InstitutionActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseViewHolder;
import app.util.AvatarImageLoader;

public class InstitutionViewHolder extends BaseViewHolder<ClassroomData.ClassroomItem> {

    @BindView(R.id.ivLogo)
    public ImageView ivLogo;

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.descView)
    public TextView descView;

    public InstitutionViewHolder(int resId, @NonNull ViewGroup parent) {
        super(resId, parent);
    }

    @Override
    public void bind(ClassroomData.ClassroomItem item, int position) {
        // Only the first content entry is used, so the item's list must contain at least one
        // element.
        ClassroomContent classroomContent = item.getData().get(0);
        titleView.setText(classroomContent.getName());
        descView.setText(classroomContent.getDesc());
        // The numeric id is turned into a String by concatenating it with "", because the
        // institution screen takes a string id here.
        itemView.setOnClickListener(v -> InstitutionActivity.start((Activity) v.getContext(), classroomContent.getId() + ""));
        // Reads the same first entry again to load the logo.
        AvatarImageLoader.load(ivLogo, item.getData().get(0).getImage());
    }
}
