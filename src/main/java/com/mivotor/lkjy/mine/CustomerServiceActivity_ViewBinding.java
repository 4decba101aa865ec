/*
 * Connects the customer-service screen's views to its activity. The constructor finds each
 * required view under the source root and stores it in the activity's field. It adds a text
 * watcher to both edit fields and a debounced click listener to the submit button, and keeps its
 * own references so unbind can detach them. An edit in either field reaches the activity's single
 * onTextChanged(Editable), and a submit tap reaches onClick(View). The layout must already contain
 * every id, and unbind may run only once per binding.
 */
package com.mivotor.lkjy.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mivotor.lkjy.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CustomerServiceActivity target;

  /**
   * Kept so unbind removes etContentTextWatcher from the same view it was added to.
   */
  public View etContentView;

  public TextWatcher etContentTextWatcher;

  public View etContactView;

  public TextWatcher etContactTextWatcher;

  public View btnSubmitView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etContent, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.etContent, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only afterTextChanged forwards, so the activity gets one call per edit, after the change is
    // applied, with the whole Editable.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    // Bound without a listener, so no view reference is kept here and unbind only clears the
    // activity's field.
    target.tvCountText = Utils.findRequiredViewAsType(source, R.id.tvCountText, "field 'tvCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etContact, "field 'etContact' and method 'onTextChanged'");
    target.etContact = Utils.castView(view, R.id.etContact, "field 'etContact'", EditText.class);
    etContactView = view;
    // Same shape as the etContent watcher; both fields feed the same activity method.
    etContactTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etContactTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of returning quietly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any listener is removed, so a later call fails the null check above.
    this.target = null;

    target.etContent = null;
    target.tvCountText = null;
    target.etContact = null;
    target.btnSubmit = null;

    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    ((TextView) etContactView).removeTextChangedListener(etContactTextWatcher);
    etContactTextWatcher = null;
    etContactView = null;
    // Detaching the listener drops the anonymous class that holds a reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
