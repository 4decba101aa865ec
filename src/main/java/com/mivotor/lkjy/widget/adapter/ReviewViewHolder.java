package com.mivotor.lkjy.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Review;

import d.b.h0;

import app.core.base.adapter.BaseViewHolder;
import app.core.base.util.ToastUtils;
import app.shared.core.context.ContextHolder;

public class ReviewViewHolder extends BaseViewHolder<Review> {
    @BindView(R.id.tvReviewer)
    public TextView tvReviewer;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.img_btn_report)
    public ImageButton img_btn_report;

    public ReviewViewHolder(int layoutId, @h0 ViewGroup viewGroup) {
        super(layoutId, viewGroup);
    }

    public ReviewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Review obj, int position) {
        this.tvReviewer.setText(obj.getUsername());
        this.tvTime.setText(obj.getCreatedTime());
        this.tvContent.setText(obj.getContent());
        this.img_btn_report.setOnClickListener((view)->{
            ToastUtils.show(ContextHolder.getContext(),"感谢您的举报，我们会尽快核实！");
        });
    }
}
