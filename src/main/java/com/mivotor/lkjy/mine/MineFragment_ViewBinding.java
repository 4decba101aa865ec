/*
 * Puts the views of a MineFragment's layout into that fragment's fields and sends taps on ten
 * clickable views to the fragment's single onClick method, then undoes all of it in unbind. The
 * constructor first lets BaseFragment_ViewBinding bind its own fields. It then finds each view by
 * resource id inside the given source view and casts it where the target field needs a concrete
 * type. Each view that gets a listener is also kept in a field of this binding, so unbind can
 * detach the listener later. unbind clears the target's fields, then the listeners, and hands over
 * to the parent binding last.
 */
package com.mivotor.lkjy.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MineFragment target;

  /**
   * The ten view* fields hold each view that was given a click listener, including views that have
   * no field on the fragment, because unbind needs them to remove those listeners.
   */
  public View viewSignOut;

  public View viewVip;

  public View viewCheckUpdate;

  public View viewUserInfo;

  public View viewBinding;

  public View viewPurchaseRecord;

  public View viewAboutUs;

  public View viewCustomerService;

  public View viewSignIn;

  public View viewClearCache;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The parent binding runs first, so its fields are filled before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvNoSignedInTitle = Utils.findRequiredViewAsType(source, R.id.tvNoSignedInTitle, "field 'tvNoSignedInTitle'", TextView.class);
    // The view is found untyped once and used twice: it is cast for the tvSignOut field and also
    // given the click listener. The description string names both uses, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.tvSignOut, "field 'tvSignOut' and method 'onClick'");
    target.tvSignOut = Utils.castView(view, R.id.tvSignOut, "field 'tvSignOut'", TextView.class);
    viewSignOut = view;
    // Every listener only forwards to target.onClick, so the fragment tells the views apart by the
    // View it receives. The debouncing base class drops a repeat tap that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.cacheSizeView = Utils.findRequiredViewAsType(source, R.id.cacheSizeView, "field 'cacheSizeView'", TextView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.versionView, "field 'versionView'", TextView.class);
    target.notSignInLayout = Utils.findRequiredViewAsType(source, R.id.notSignInLayout, "field 'notSignInLayout'", ViewGroup.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mineLayout, "field 'mineLayout'", ViewGroup.class);
    target.notSignInActionBar = Utils.findRequiredViewAsType(source, R.id.notSignInActionBar, "field 'notSignInActionBar'", ViewGroup.class);
    target.ivBindMobile = Utils.findRequiredViewAsType(source, R.id.ivBindMobile, "field 'ivBindMobile'", ImageView.class);
    target.ivBindQq = Utils.findRequiredViewAsType(source, R.id.ivBindQq, "field 'ivBindQq'", ImageView.class);
    target.ivBindWx = Utils.findRequiredViewAsType(source, R.id.ivBindWx, "field 'ivBindWx'", ImageView.class);
    // llVip and checkUpdateView are stored on the fragment as plain View, so no cast is done for
    // them.
    view = Utils.findRequiredView(source, R.id.llVip, "field 'llVip' and method 'onClick'");
    target.llVip = view;
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vipStartTimeView = Utils.findRequiredViewAsType(source, R.id.vipStartTimeView, "field 'vipStartTimeView'", TextView.class);
    target.slItemList = Utils.findRequiredViewAsType(source, R.id.slItemList, "field 'slItemList'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.checkUpdateView, "field 'checkUpdateView' and method 'onClick'");
    target.checkUpdateView = view;
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // flUserInfo and the views after it have no field on the fragment. The listener is their only
    // binding, and viewUserInfo and the similar fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.flUserInfo, "method 'onClick'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBinding, "method 'onClick'");
    viewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPurchaseRecord, "method 'onClick'");
    viewPurchaseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomerService, "method 'onClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signInBtn, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheView, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work. A second
    // call to unbind therefore finds null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoSignedInTitle = null;
    target.tvSignOut = null;
    target.tvUsername = null;
    target.tvUserId = null;
    target.ivAvatar = null;
    target.cacheSizeView = null;
    target.versionView = null;
    target.notSignInLayout = null;
    target.mineLayout = null;
    target.notSignInActionBar = null;
    target.ivBindMobile = null;
    target.ivBindQq = null;
    target.ivBindWx = null;
    target.llVip = null;
    target.vipStartTimeView = null;
    target.slItemList = null;
    target.checkUpdateView = null;

    // Removing each listener drops the anonymous listener, which still holds the fragment. Without
    // this, the views would keep the fragment reachable after unbinding.
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewBinding.setOnClickListener(null);
    viewBinding = null;
    viewPurchaseRecord.setOnClickListener(null);
    viewPurchaseRecord = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
