/*
 * User-centre tab that shows either a signed-in panel or a sign-in prompt for the current User.
 * updateUserInfo receives users from three places: the UserStore observable, a direct load from
 * UserStore when the view is created, and UserViewModel's user data, which loadUser refreshes. For
 * a stored user it also requests version info. When that arrives, the version row becomes a
 * download prompt that enqueues the package with DownloadManager and records the download id.
 * Clicks open the other account screens and confirm sign-out and cache clearing.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.BaseFragment;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VersionInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import app.account.UserViewModel;
import app.catalog.UserStore;
import app.config.AppConfig;
import app.download.DownloadPrefs;
import app.util.AvatarImageLoader;
import app.util.AvatarResources;
import app.util.CollectionUtils;
import app.util.DateFormatter;
import app.util.DimenUtils;
import app.util.ToastUtils;

/**
 * 用户中心
 **/

public class MineFragment extends BaseFragment {
  @BindView(R.id.mineLayout)
  public ViewGroup mineLayout;
  @BindView(R.id.checkUpdateView)
  public View checkUpdateView;
  @BindView(R.id.cacheSizeView)
  public TextView cacheSizeView;
  @BindView(R.id.notSignInLayout)
  public ViewGroup notSignInLayout;
  @BindView(R.id.tvNoSignedInTitle)
  public TextView tvNoSignedInTitle;
  @BindView(R.id.tvUsername)
  public TextView tvUsername;
  @BindView(R.id.tvUserId)
  public TextView tvUserId;
  @BindView(R.id.ivAvatar)
  public ImageView ivAvatar;
  @BindView(R.id.notSignInActionBar)
  public ViewGroup notSignInActionBar;
  @BindView(R.id.versionView)
  public TextView versionView;
  @BindView(R.id.llVip)
  public View llVip;
  @BindView(R.id.tvSignOut)
  public TextView tvSignOut;
  @BindView(R.id.ivBindMobile)
  public ImageView ivBindMobile;
  @BindView(R.id.ivBindQq)
  public ImageView ivBindQq;
  @BindView(R.id.ivBindWx)
  public ImageView ivBindWx;
  @BindView(R.id.vipStartTimeView)
  public TextView vipStartTimeView;
  @BindView(R.id.slItemList)
  public ScrollView slItemList;
  /**
   * Provides the user and version-info data and triggers their loading; obtained once the view is
   * created.
   */
  public UserViewModel userViewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.mine_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle(R.string.title_mine);
    tvNoSignedInTitle.setText(R.string.title_mine);
    // The cache size is read here once and again after a confirmed clear.
    cacheSizeView.setText(DimenUtils.getCacheSize(view.getContext()));
    versionView.setText(getString(R.string.current_version_format, AppConfig.VERSION_NAME));
    versionView.setTextColor(getResources().getColor(R.color.colorText));
    userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    // Without a context, no observers are registered and nothing is loaded.
    if (getContext() != null) {
      // Tied to the view lifecycle, so these callbacks stop when the view is destroyed even if the
      // fragment lives on.
      UserStore.getInstance().observe(getViewLifecycleOwner(), this::updateUserInfo);
      // Renders the stored user at once instead of waiting for either observer to emit.
      updateUserInfo(UserStore.loadUser(getContext()));
      userViewModel.getUser().observe(getViewLifecycleOwner(), this::updateUserInfo);
      User user = UserStore.loadUser(view.getContext());
      // Remote refresh and the version check run only for a stored user; signed-out users see only
      // the local version text.
      if (user != null) {
        loadUserData();
        checkForUpdate();
      }
    }
  }

  @OnClick({R.id.flUserInfo, R.id.llBinding, R.id.llVip, R.id.llPurchaseRecord, R.id.llAboutUs, R.id.llCustomerService,
      R.id.tvSignOut, R.id.signInBtn, R.id.checkUpdateView, R.id.clearCacheView})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.llAboutUs:
        StaticWebActivity.start(getContext(), getString(R.string.about_us), "http://www.learnapp.example/app/page/aboutus.html");
        break;
      case R.id.llCustomerService:
        // Each navigation case casts the context to Activity, which holds because a fragment's
        // context is its host activity.
        CustomerServiceActivity.start((Activity) getContext());
        break;
      case R.id.llBinding:
        BindingActivity.start((Activity) getContext());
        break;
      case R.id.llPurchaseRecord:
        PurchaseHistoryActivity.start((Activity) getContext());
        break;
      case R.id.llVip:
        VipActivity.start((Activity) getContext());
        break;
      case R.id.tvSignOut:
        // Only the positive button clears the stored user; cancel just dismisses the dialog.
        new AlertDialog.Builder(view.getContext()).setMessage(R.string.alert_log_out).setPositiveButton(R.string.ok, (dialog, which) -> UserStore.clearUser(getActivity())).setNegativeButton(R.string.cancel, null).show();
        break;
      case R.id.signInBtn:
        LoginActivity.start((Activity) getContext());
        break;
      case R.id.flUserInfo:
        ChangeUserInfoActivity.start((Activity) getContext());
        break;
      case R.id.clearCacheView:
        // After clearing, the size label is read again so it shows the new cache size.
        new AlertDialog.Builder(view.getContext()).setMessage(R.string.alert_clear_cache).setPositiveButton(R.string.ok, (d, which) -> {
          DimenUtils.clearCache(view.getContext());
          cacheSizeView.setText(DimenUtils.getCacheSize(view.getContext()));
        }).setNegativeButton(R.string.cancel, null).show();
        break;
    }
  }

  private void loadUserData() {
    userViewModel.loadUser();
  }

  private void checkForUpdate() {
    // getViewLifecycleOwner needs a view, so without one the check is skipped.
    if (getView() == null) return;
    // Any info emitted is treated as a newer version: the row text changes, and this listener
    // replaces the one the binding set on checkUpdateView.
    userViewModel.getVersionInfo().observe(getViewLifecycleOwner(), info -> {
      versionView.setText(R.string.new_version_available);
      versionView.setTextColor(getResources().getColor(R.color.color_text_04));
      checkUpdateView.setOnClickListener(v -> {
        // Offline taps show a toast and never reach the confirmation dialog.
        if (!DimenUtils.isNetworkAvailable(v.getContext())) {
          ToastUtils.show(v.getContext(), "没有网络连接");
          return;
        }
        String message;
        // On a cellular network the message's second slot gets the cellular warning; otherwise it
        // gets an empty string.
        if (DimenUtils.isMobileNetwork(v.getContext()))
          message = getString(R.string.download_new_version_comfirm_format, info.getVersion(), getString(R.string.download_by_cellular_alert));
        else
          message = getString(R.string.download_new_version_comfirm_format, info.getVersion(), "");
        new AlertDialog.Builder(getView().getContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, (d, which) -> downloadUpdate(info)).setNegativeButton(R.string.cancel, null).show();
      });
    });
    // Requested after the observer is registered, so the result has a listener when it arrives.
    userViewModel.checkVersion();
  }

  private void downloadUpdate(VersionInfo versionInfo) {
    // Detached fragments have no activity to get the download service from, so they skip the
    // download.
    if (getActivity() == null) return;
    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    if (downloadManager != null) {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getUrl()));
      // Saves as update.apk in the app's external Downloads directory.
      request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_DOWNLOADS, "update.apk");

      request.setTitle(getString(R.string.app_name));
      request.setDescription(getString(R.string.app_name) + AppConfig.VERSION_NAME + "下载");
      // The package MIME type lets the system treat the finished file as an installable app.
      request.setMimeType("application/vnd.android.package-archive");

      // enqueue returns the id of the queued download, which is stored through DownloadPrefs.
      long id = downloadManager.enqueue(request);
      DownloadPrefs.saveDownloadId(getActivity(), id);
    }
  }

  private void updateUserInfo(User user) {
    if (user != null) {
      notSignInLayout.setVisibility(View.GONE);
      mineLayout.setVisibility(View.VISIBLE);
      // Falls back to the username only when the nickname is null; an empty nickname is still
      // shown.
      tvUsername.setText(user.getNickname() == null ? user.getUsername() : user.getNickname());
      tvUserId.setText(getString(R.string.user_id_format, user.getId()));
      // A numeric avatar is an index into AVATARS, so "3" shows AVATARS.get(3). A non-number or an
      // out-of-range index lands in the catch, which loads the value through AvatarImageLoader.
      try {
        int avatarIndex = Integer.parseInt(user.getAvatar());
        ivAvatar.setImageResource(AvatarResources.AVATARS.get(avatarIndex));
      } catch (Exception ignore) {
        AvatarImageLoader.load(ivAvatar, user.getAvatar());
      }
      // The VIP state may be null, so it is checked before the comparison. State 1 shows the
      // expiry time formatted with '-'; any other state shows the purchase prompt.
      if (user.getVipState() != null && user.getVipState() == 1) {
        String vipExpireTime = user.getVipExpirationTime();
        vipStartTimeView.setText(DateFormatter.format(vipExpireTime, '-'));
      } else {
        vipStartTimeView.setText(getString(R.string.purchase_vip));
      }
      // Binding codes match LoginActivity's login types: 0 for phone, 1 for WeChat, 2 for QQ. An
      // empty list hides all three icons.
      if (CollectionUtils.isEmpty(user.getBinding())) {
        ivBindMobile.setVisibility(View.GONE);
        ivBindQq.setVisibility(View.GONE);
        ivBindWx.setVisibility(View.GONE);
      } else {
        ivBindMobile.setVisibility(user.getBinding().contains(0) ? View.VISIBLE : View.GONE);
        ivBindWx.setVisibility(user.getBinding().contains(1) ? View.VISIBLE : View.GONE);
        ivBindQq.setVisibility(user.getBinding().contains(2) ? View.VISIBLE : View.GONE);
      }
    } else {
      notSignInLayout.setVisibility(View.VISIBLE);
      mineLayout.setVisibility(View.GONE);
      // Signing out scrolls the item list back to the top, ready for the next signed-in view.
      slItemList.scrollTo(0,0);
    }
  }
}
