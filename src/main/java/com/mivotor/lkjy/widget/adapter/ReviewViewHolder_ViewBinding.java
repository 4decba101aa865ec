package com.mivotor.lkjy.widget.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import d.b.i_2;
import d.b.w0;

import e.c.g_2;

public class ReviewViewHolder_ViewBinding implements Unbinder {

  public ReviewViewHolder target;

  @w0
  public ReviewViewHolder_ViewBinding(ReviewViewHolder target, View source) {
    this.target = target;

    target.tvReviewer = g_2.c(source, R.id.tvReviewer, "field 'tvReviewer'", TextView.class);
    target.tvTime = g_2.c(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = g_2.c(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.img_btn_report = g_2.c(source, R.id.img_btn_report, "field 'img_btn_report'", ImageButton.class);
  }

  @Override
  @i_2
  public void unbind() {
    ReviewViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvReviewer = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img_btn_report = null;
  }
}
