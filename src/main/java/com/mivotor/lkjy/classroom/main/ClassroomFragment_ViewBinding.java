/*
 * Binds ClassroomFragment's views on top of the base binding. It stores five views in the fragment
 * and sends clicks on the location label and location icon to target.onClick through debouncing
 * listeners. unbind nulls the fragment's fields, removes both click listeners and drops its own
 * references, then calls the base unbind.
 */
package com.mivotor.lkjy.classroom.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassroomFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ClassroomFragment target;

  public View ivLocationView;

  public View locationClickView;

  @UiThread
  public ClassroomFragment_ViewBinding(ClassroomFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // locationView is both a field and a click source, so one lookup fills the field through
    // castView and keeps the view for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.locationView, "field 'locationView' and method 'onClick'");
    target.locationView = Utils.castView(view, R.id.locationView, "field 'locationView'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionBarBgView = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBarBgView'");
    target.classroomRecyclerView = Utils.findRequiredViewAsType(source, R.id.classroomRecyclerView, "field 'classroomRecyclerView'", RecyclerView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The location icon is not a field, and the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassroomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationView = null;
    target.actionBarBgView = null;
    target.classroomRecyclerView = null;
    target.etKeyword = null;
    target.emptyView = null;

    locationClickView.setOnClickListener(null);
    locationClickView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
