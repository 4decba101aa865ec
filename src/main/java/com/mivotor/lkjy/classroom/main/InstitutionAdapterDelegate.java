/*
 * Claims institution content rows in a delegate-based list, builds their row holder, and supplies
 * a horizontal image carousel adapter. isForViewType accepts items of type 3 and records each
 * one's mode in a shared field. onCreateViewHolder then reads that field to choose between two row
 * layouts, so the two calls must stay paired. Each carousel cell loads one ClassroomContent image
 * and opens the institution screen for its id when tapped.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.institution.InstitutionActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.entities.ClassroomData;

import common.app.core.base.BaseAdapterDelegate;
import common.app.core.base.BaseViewHolder;
import common.app.core.util.ImageLoader;
import common.app.core.util.UiUtils;
import common.support.helper.app.AppContext;

import java.util.List;

public class InstitutionAdapterDelegate extends BaseAdapterDelegate<ClassroomData.ClassroomItem, InstitutionViewHolder> {

    /**
     * Holds the mode of the most recently claimed item, since isForViewType overwrites it each
     * time it matches.
     */
    public int mode;

    @Override
    public boolean isForViewType(@NonNull ClassroomData.ClassroomItem item, @NonNull List<ClassroomData.ClassroomItem> items, int position) {
        // 类型 3 为机构内容
        if (3 == item.getType()) {
            // Only matching items store their mode, so items of other types leave the previous
            // value in place.
            mode = item.getMode();
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public InstitutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        int layout = R.layout.classroom_institution;
        // Mode 6 selects the alternate layout, and every other mode, including the default 0, uses
        // the standard one.
        if (mode==6){
            layout = R.layout.classroom_institution_h;
        }
        return new InstitutionViewHolder(layout, parent);
    }

    /*
     机构内容适配器列表
     */
    public static class HomeInstitutionAdapter extends RecyclerView.Adapter<HomeInstitutionItemViewHolder> {

        public List<ClassroomContent> contents;

        public HomeInstitutionAdapter(List<ClassroomContent> contents) {
            this.contents = contents;
        }

        @Override
        public void onBindViewHolder(@NonNull HomeInstitutionItemViewHolder holder, int position) {
            holder.bind(contents.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of failing.
            return contents == null ? 0 : contents.size();
        }

        @NonNull
        @Override
        public HomeInstitutionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = UiUtils.inflate(R.layout.home_institution_item, parent, false);
            // Cell width is five sixths of the screen width and height is a quarter of that, using
            // integer division; a 1080-pixel-wide screen gives 900 by 225.
            view.getLayoutParams().width = UiUtils.getScreenWidth(AppContext.get()) * 5 / 6 ;
            view.getLayoutParams().height = view.getLayoutParams().width / 4 ;
            return new HomeInstitutionItemViewHolder(view);
        }
    }

    public static class HomeInstitutionItemViewHolder extends BaseViewHolder<ClassroomContent> {

        @BindView(R.id.img_institution)
        public ImageView img_institution;

        public HomeInstitutionItemViewHolder(View itemView) {
            super(itemView);
        }

        public HomeInstitutionItemViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(ClassroomContent data, int position) {
            ImageLoader.load(img_institution, data.getImage(),0);

            img_institution.setOnClickListener((view) -> {
                // The id is turned into a string by concatenation, and the cast requires the image
                // view's context to be an Activity.
                InstitutionActivity.start((Activity) view.getContext(),data.getId()+"");
            });
        }
    }
}
