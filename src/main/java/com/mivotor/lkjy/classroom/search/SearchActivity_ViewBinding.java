/*
 * Binds the views of a SearchActivity layout to the activity's fields and later clears them, using
 * ButterKnife's Unbinder contract. A constructor looks up each view by id under a root view and
 * writes it straight into the activity. The lookup fails at once if a view is absent or of another
 * class. unbind then sets those same fields to null and drops the activity reference. The binding
 * holds the activity from construction until its single unbind call, and a second unbind throws.
 */
package com.mivotor.lkjy.classroom.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotor.lkjy.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.tvRelatedClassificationIcon = Utils.findRequiredViewAsType(source, R.id.tvRelatedClassificationIcon, "field 'tvRelatedClassificationIcon'", ImageView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    target.rvRelatedContent = Utils.findRequiredViewAsType(source, R.id.rvRelatedContent, "field 'rvRelatedContent'", RecyclerView.class);
    target.rvRelatedSeriesList = Utils.findRequiredViewAsType(source, R.id.rvRelatedSeriesList, "field 'rvRelatedSeriesList'", RecyclerView.class);
    // findRequiredView returns a plain View without a cast, so fields bound this way accept any
    // view type.
    target.clRelatedSeries = Utils.findRequiredView(source, R.id.clRelatedSeries, "field 'clRelatedSeries'");
    target.barrierRelatedSeries = Utils.findRequiredViewAsType(source, R.id.barrierRelatedSeries, "field 'barrierRelatedSeries'", Barrier.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.tvRelatedSeriesTitle = Utils.findRequiredViewAsType(source, R.id.tvRelatedSeriesTitle, "field 'tvRelatedSeriesTitle'", TextView.class);
    target.rvRelatedInstitution = Utils.findRequiredViewAsType(source, R.id.rvRelatedInstitution, "field 'rvRelatedInstitution'", RecyclerView.class);
    target.clRelatedInstitution = Utils.findRequiredView(source, R.id.clRelatedInstitution, "field 'clRelatedInstitution'");
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.tvRelatedInstitutionTitle = Utils.findRequiredViewAsType(source, R.id.tvRelatedInstitutionTitle, "field 'tvRelatedInstitutionTitle'", TextView.class);
    target.llRelatedContent = Utils.findRequiredView(source, R.id.llRelatedContent, "field 'llRelatedContent'");
    target.tvRelatedContentText = Utils.findRequiredViewAsType(source, R.id.tvRelatedContentText, "field 'tvRelatedContentText'", TextView.class);
    target.barrierRelatedContent = Utils.findRequiredViewAsType(source, R.id.barrierRelatedContent, "field 'barrierRelatedContent'", Barrier.class);
    target.vRelatedClassificationArea = Utils.findRequiredView(source, R.id.vRelatedClassificationArea, "field 'vRelatedClassificationArea'");
    target.tvRelatedInstitutionIcon = Utils.findRequiredViewAsType(source, R.id.tvRelatedInstitutionIcon, "field 'tvRelatedInstitutionIcon'", ImageView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.vRelatedInstitutionArea = Utils.findRequiredView(source, R.id.vRelatedInstitutionArea, "field 'vRelatedInstitutionArea'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Copying target into a local before nulling the field lets the lines below still reach the
    // activity. A second call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is cleared, so the activity keeps no views after unbinding. A
    // field added to the constructor must also be cleared here.
    target.tvRelatedClassificationIcon = null;
    target.etKeyword = null;
    target.rvRelatedContent = null;
    target.rvRelatedSeriesList = null;
    target.clRelatedSeries = null;
    target.barrierRelatedSeries = null;
    target.imageView5 = null;
    target.tvRelatedSeriesTitle = null;
    target.rvRelatedInstitution = null;
    target.clRelatedInstitution = null;
    target.imageView6 = null;
    target.tvRelatedInstitutionTitle = null;
    target.llRelatedContent = null;
    target.tvRelatedContentText = null;
    target.barrierRelatedContent = null;
    target.vRelatedClassificationArea = null;
    target.tvRelatedInstitutionIcon = null;
    target.imageView7 = null;
    target.vRelatedInstitutionArea = null;
    target.emptyView = null;
  }
}
