/*
 * Fills one review row in a paged list. bind copies the review's username, creation time and text
 * into the bound views, and makes the report button show a thank-you toast and nothing else.
 */
package com.mivotor.lkjy.widget.adapter;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Review;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import app.ui.paging.BaseViewHolder;
import app.util.ToastUtils;

public class ReviewViewHolder extends BaseViewHolder<Review> {
    @BindView(R.id.tvReviewer)
    public TextView tvReviewer;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.img_btn_report)
    public ImageButton img_btn_report;

    public ReviewViewHolder(int layoutId, @NonNull ViewGroup viewGroup) {
        super(layoutId, viewGroup);
    }

    @Override
    public void bind(Review review, int position) {
        this.tvReviewer.setText(review.getUsername());
        this.tvTime.setText(review.getCreatedTime());
        this.tvContent.setText(review.getContent());
        // The listener is set on every bind and replaces the previous one, so a reused holder
        // keeps a single handler; it does not use the review.
        this.img_btn_report.setOnClickListener((view)->{
            ToastUtils.show(AppConfig.getContext(),"感谢您的举报，我们会尽快核实！");
        });
    }
}
