/*
 * Binds AudioActivity's view fields and its disc animation from a root view, and routes clicks on
 * four views to target.onClick. The constructor looks each view up by id, casts it and assigns it;
 * unbind clears the fields and detaches the listeners in one pass, throwing if called twice.
 */
package com.mivotor.lkjy.library.audio;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The four click views are kept only so unbind can remove the click listeners set here.
 */
public class AudioActivity_ViewBinding implements Unbinder {
  public AudioActivity target;

  public View playOrPauseBtnView;

  public View previousBtnView;

  public View nextBtnView;

  public View constraintLayoutView;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout or bound to a view of the wrong type fails during
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // Views with a click method are fetched as a plain View first so the listener can be attached,
    // then cast for the typed field; constraintLayout has no field, only the listener.
    view = Utils.findRequiredView(source, R.id.playOrPauseBtn, "field 'playOrPauseBtn' and method 'onClick'");
    target.playOrPauseBtn = Utils.castView(view, R.id.playOrPauseBtn, "field 'playOrPauseBtn'", ImageButton.class);
    playOrPauseBtnView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before doClick forwards the
    // view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onClick'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", ImageButton.class);
    previousBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onClick'");
    constraintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Loaded with the root view's context; this is the animation AudioActivity later starts on the
    // cover.
    target.diskRotationAnim = AnimationUtils.loadAnimation(source.getContext(), R.anim.audio_disc_rotation);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of nulling the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.coverView = null;
    target.seekBar = null;
    target.playOrPauseBtn = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.coverLayout = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    playOrPauseBtnView.setOnClickListener(null);
    playOrPauseBtnView = null;
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
