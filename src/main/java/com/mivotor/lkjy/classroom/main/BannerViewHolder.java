/*
 * Shows the classroom page's top banner. The outer holder hands the item's content list to a
 * Banner widget, together with a factory for per-slide holders. Each slide loads its image with a
 * placeholder. On tap, a slide opens a lesson list for resource type 1, or a lesson screen for
 * type 2, built from the content's id.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.lesson.LessonActivity;
import com.mivotor.lkjy.classroom.lesson.LessonListActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.entities.ClassroomData;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.widget.Banner;

import androidx.annotation.NonNull;

import app.ui.paging.BaseViewHolder;
import app.util.AvatarImageLoader;

/**
 * 头图
 */
public class BannerViewHolder extends BaseViewHolder<ClassroomData.ClassroomItem> {
    @BindView(R.id.classroomBannerRecyclerView)
    public Banner banner;

    @BindView(R.id.statusBar)
    public View statusBar;

    public BannerViewHolder(int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(ClassroomData.ClassroomItem item, int position) {
        // The constructor reference is the slide-holder factory, and each slide holder inflates
        // classroom_banner_item itself.
        banner.setData(item.getData(), ClassroomBannerItemViewHolder::new);
    }

    public static class ClassroomBannerItemViewHolder
            extends Banner.BannerItemViewHolder<ClassroomContent> {
        @BindView(R.id.bannerImageView)
        public ImageView bannerImageView;

        public ClassroomBannerItemViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.classroom_banner_item, parent);
        }

        @Override
        public void bind(ClassroomContent content, int position) {
            AvatarImageLoader.load(bannerImageView, content.getImage(),
                    R.drawable.img_placeholder_banner);
            // The listener is replaced on every bind, so it captures this slide's content rather
            // than content from an earlier bind.
            bannerImageView.setOnClickListener(v -> {
                // Any other resource type matches no case, so the tap does nothing; casting the
                // context requires the view to live inside an Activity.
                switch (content.getResType()) {
                    case 1:
                        LessonListActivity.start((Activity) v.getContext(),
                                content.getId(), content.getName());
                        break;
                    case 2:
                        // Only the goods id is set, so the lesson screen receives an otherwise
                        // empty Goods.
                        Goods goods = new Goods();
                        goods.setGoodsId(content.getId());
                        LessonActivity.start((Activity) v.getContext(), goods);
                        break;
                }
            });
        }
    }
}
