/*
 * Sign-in screen for phone plus SMS code, with QQ and WeChat sign-in as alternatives. Watchers on
 * the phone and code fields re-evaluate both buttons on each edit. The send button also depends on
 * SmsCodeTimer, which counts down after each send request and rewrites the button label. Phone, QQ
 * and WeChat sign-in all build a LoginBody and go through doLogin, which saves the returned user
 * and closes the screen, or shows a toast. onCreate uses the bound fields right after
 * setContentView, so they must be bound by then.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.entities.LoginBody;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModelProviders;

import app.account.SmsCodeViewModel;
import app.network.repository.BaseRepository;
import app.ui.paging.BaseActivity;
import app.catalog.UserStore;
import app.social.Analytics;
import app.social.AuthCallback;
import app.social.LoginType;
import app.social.MediaCode;
import app.social.ShareHelper;
import app.util.CollectionUtils;
import app.util.SimpleTextWatcher;
import app.util.ToastUtils;

import java.lang.ref.SoftReference;

/**
 * 登录界面
 **/

public class LoginActivity extends BaseActivity {
  @BindView(R.id.tvLoginAgreement)
  public TextView tvLoginAgreement;
  @BindView(R.id.btnSignIn)
  public Button btnSignIn;
  @BindView(R.id.btnSendSmdCode)
  public Button btnSendSmsCode;
  @BindView(R.id.etPhone)
  public EditText etPhone;
  @BindView(R.id.etSmsCode)
  public EditText etSmsCode;
  @BindView(R.id.ibQqLogin)
  public ImageButton ibQqLogin;
  @BindView(R.id.ibWxLogin)
  public ImageButton ibWxLogin;
  /**
   * Shared state: the send click starts it, and updateSendButton reads its finished flag.
   */
  public SmsCodeTimer smsTimer;
  public SmsCodeViewModel smsCodeViewModel;
  public ShareHelper snsLoginHelper;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);
    smsTimer = new SmsCodeTimer(this);
    smsCodeViewModel = ViewModelProviders.of(this).get(SmsCodeViewModel.class);
    // Both watchers refresh both buttons, because sign-in needs both fields non-empty and sending
    // needs the phone field.
    etPhone.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        refreshSendButton(LoginActivity.this);
        refreshSignInButton(LoginActivity.this);
      }
    });

    etSmsCode.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        refreshSendButton(LoginActivity.this);
        refreshSignInButton(LoginActivity.this);
      }
    });

    // The hint must contain the user_agreement and privacy_policy strings; spans go at their first
    // occurrences, and if one is absent indexOf gives -1 and setSpan rejects the range.
    String loginAgreementText = getString(R.string.login_agreement_hint);

    String userAgreement = getString(R.string.user_agreement);
    String privacyPolicy = getString(R.string.privacy_policy);
    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    spannableString.append(loginAgreementText);
    // Example: with hint "Agree to Terms and Privacy" and user_agreement "Terms", indexOf is 9, so
    // the span covers characters 9 to 14.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        StaticWebActivity.start(widget.getContext(), userAgreement, "http://www.learnapp.example/app/page/user_agreement.html");
      }
    }, loginAgreementText.indexOf(userAgreement), loginAgreementText.indexOf(userAgreement) + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        StaticWebActivity.start(widget.getContext(), privacyPolicy, "http://www.learnapp.example/app/page/privacy_policy.html");
      }
    }, loginAgreementText.indexOf(privacyPolicy), loginAgreementText.indexOf(privacyPolicy) + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvLoginAgreement.setText(spannableString);
    // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
    tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    snsLoginHelper = ShareHelper.create(this);
    // INVISIBLE rather than GONE keeps the button's layout space when WeChat is not installed.
    if (!snsLoginHelper.isWeixinInstalled()) {
      ibWxLogin.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops further ticks from writing to this activity's button after it is destroyed.
    smsTimer.cancel();
    snsLoginHelper.release();
  }

  @OnClick({R.id.btnSendSmdCode, R.id.btnSignIn, R.id.ibQqLogin, R.id.ibWxLogin})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ibQqLogin:
        // The first argument is the media code that snsLogin maps to a binding type: 2 for QQ, 1
        // for WeChat.
        snsLogin(2, LoginType.QQ);
        break;
      case R.id.ibWxLogin:
        snsLogin(1, LoginType.WEIXIN);
        break;
      case R.id.btnSignIn:
        // Phone sign-in uses type 0, with the phone number as the account.
        LoginBody loginBody = new LoginBody();
        loginBody.setType(0);
        loginBody.setAccount(etPhone.getText().toString());
        loginBody.setSmsCode(etSmsCode.getText().toString());
        doLogin(loginBody, LoginType.REGISTERED);
        break;
      case R.id.btnSendSmdCode:
        // The timer starts right after the request, whatever its outcome, and its ticks keep the
        // button disabled.
        smsCodeViewModel.sendCode(etPhone.getText().toString());
        smsTimer.start();
        break;
    }
  }

  public static void refreshSignInButton(LoginActivity activity) {
    activity.updateSignInButton();
  }

  public static void refreshSendButton(LoginActivity activity) {
    activity.updateSendButton();
  }

  private void updateSignInButton() {
    String phone = etPhone.getText().toString();
    String smsCode = etSmsCode.getText().toString();
    // Enabled only when both texts pass CollectionUtils.isNotEmpty.
    btnSignIn.setEnabled(CollectionUtils.isNotEmpty(phone) && CollectionUtils.isNotEmpty(smsCode));
  }

  private void updateSendButton() {
    String phone = etPhone.getText().toString();
    // While a countdown runs, finished is false, so typing a phone number cannot re-enable
    // sending.
    btnSendSmsCode.setEnabled(SmsCodeTimer.isFinished(smsTimer) && CollectionUtils.isNotEmpty(phone));
  }

  /**
   * Sixty-second countdown with 100 ms ticks that drives the send button's label and enabled
   * state. It holds the activity through a SoftReference.
   */
  public static class SmsCodeTimer extends CountDownTimer {
    public SoftReference<LoginActivity> activityRef;
    /**
     * Starts true so the send button can be enabled before the first countdown.
     */
    public boolean finished = true;

    public SmsCodeTimer(LoginActivity activity) {
      super(60 * 1000, 100);
      activityRef = new SoftReference<>(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      finished = false;
      LoginActivity activity = activityRef.get();
      // Example: millisUntilFinished 59950 divided by 1000 gives 59, so the label shows 59 seconds
      // for about ten ticks.
      activity.btnSendSmsCode.setText(activity.getString(R.string.second_format, millisUntilFinished / 1000));
      activity.btnSendSmsCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
      // Enables the button directly and does not go through updateSendButton, so the phone field
      // is not checked here.
      finished = true;
      LoginActivity activity = activityRef.get();
      activity.btnSendSmsCode.setText(R.string.resend);
      activity.btnSendSmsCode.setEnabled(true);
    }

    public static boolean isFinished(SmsCodeTimer timer) {
      return timer.finished;
    }
  }

  public static void start(Activity activity) {
    // Does nothing when activity is null.
    if (activity != null) activity.startActivity(new Intent(activity, LoginActivity.class));
  }

  private void snsLogin(@MediaCode int type, LoginType method) {
    // Maps 2 to 2 and 1 to 1; any other code throws IllegalArgumentException before any fetch
    // starts.
    int bindingType;
    if (type == 2) bindingType = 2;
    else if (type == 1) bindingType = 1;
    else throw new IllegalArgumentException("不支持的登录方式");

    // On success, the openId becomes the account, and the request also carries the nickname and
    // the current SMS-code field text.
    snsLoginHelper.fetchUserInfo(type, new AuthCallback(getApplication()) {
      @Override
      public void onAuthSuccess(int mediaCode, String openId, String nickname, String gender, String photoUrl) {
        LoginBody loginBody = new LoginBody();
        loginBody.setType(bindingType);
        loginBody.setAccount(openId);
        loginBody.setSmsCode(etSmsCode.getText().toString());
        loginBody.setSnsNickname(nickname);
        doLogin(loginBody, method);
      }
    });
  }

  private void doLogin(LoginBody body, LoginType method) {
    // Observed with this activity as lifecycle owner, so the result is delivered through the
    // activity's lifecycle.
    BaseRepository.getApi().login(body).observe(this, result -> {
      if (result.isSuccess()) {
        // A success result counts only if it carries nested data with a non-null user; otherwise
        // it falls through to the generic toast.
        if (result.getData().getData() != null) {
          User user = result.getData().getData().getUserInfo();
          if (user != null) {
            Analytics.onLogin(String.valueOf(user.getId()), method, user.getNickname());
            UserStore.saveUser(getApplication(), user);
            // The return skips the error toast once the user is saved and the screen is closing.
            finish();
            return;
          }
        }
        ToastUtils.show(LoginActivity.this, "返回信息异常");
      } else {
        // On failure, the message shown is the server response message.
        ToastUtils.show(LoginActivity.this, result.getResponse().getMessage());
      }
    });
  }
}
