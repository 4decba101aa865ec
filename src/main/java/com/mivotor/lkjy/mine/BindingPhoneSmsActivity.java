/*
 * Second step of phone binding. The number arrives through an intent extra, and a 60-second resend
 * countdown starts at once. An EditText's input is mirrored into six single-character boxes.
 * Tapping a box focuses the input, and a long press offers to paste a 6-character clipboard text.
 * At 6 characters the confirm button replaces the resend button.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;

import app.account.TokenRepository;
import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.MobileBindingRepository;
import app.ui.paging.BaseActivity;
import app.util.DimenUtils;
import app.util.SimpleTextWatcher;
import app.util.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/** 输入验证码，调用绑定接口，绑定成功后返回结果并关闭页面 */
public class BindingPhoneSmsActivity extends BaseActivity {

    /**
     * BindPhoneActivity compares against this request code in onActivityResult to close itself
     * after a successful binding.
     */
    public static final int REQUEST_CODE = 0;

    @BindView(R.id.etSmsCodeWorker)
    public EditText etSmsCodeWorker;
    @BindView(R.id.btnSendSmsCode)
    public Button btnSendSmsCode;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    /**
     * Six boxes, one per code character, in order: index i shows character i of the input.
     */
    @BindViews({R.id.tvCode1, R.id.tvCode2, R.id.tvCode3, R.id.tvCode4, R.id.tvCode5, R.id.tvCode6})
    public List<TextView> tvCodes;
    /**
     * The number being bound is read once from the launching intent in onCreate and used for both
     * resending and binding.
     */
    public String phone;
    /**
     * The timer is created in onCreate before its first start and cancelled in onDestroy, so its
     * callbacks stop once the page is gone.
     */
    public SendCodeTimer countDownTimer;

    /**
     * 启动验证码页
     */
    public static void start(Activity activity, String phone) {
        if (activity == null) return;
        Intent intent = new Intent(activity, BindingPhoneSmsActivity.class);
        // onCreate reads the same key back, so both sides must change together or phone arrives as
        // null.
        intent.putExtra("intent_key_content", phone);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @OnLongClick({R.id.tvCode1, R.id.tvCode2, R.id.tvCode3,
            R.id.tvCode4, R.id.tvCode5, R.id.tvCode6})
    public boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        menu.add("粘贴").setOnMenuItemClickListener(item -> {
            ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cbm != null) {
                ClipData clipData = cbm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence text = clipData.getItemAt(0).coerceToText(self);
                    // Only a clip of exactly 6 characters is pasted. For example, "123456" fills
                    // all boxes, while "12345" or a longer text is ignored without notice. The
                    // content is not checked for digits.
                    if (text.length() == 6) {
                        etSmsCodeWorker.setText(text);
                    }
                }
            }
            return true;
        });
        popupMenu.show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }

    @OnClick({R.id.btnConfirm, R.id.btnSendSmsCode, R.id.tvCode1, R.id.tvCode2, R.id.tvCode3,
            R.id.tvCode4, R.id.tvCode5, R.id.tvCode6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                submitBinding();
                break;

            case R.id.btnSendSmsCode:
                sendSmsCode();
                break;

            // Any of the six boxes lands here. They only display the code, so a tap moves focus to
            // the input field and opens the keyboard there.
            default:
                etSmsCodeWorker.requestFocus();
                DimenUtils.showKeyboard(etSmsCodeWorker);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_phone_sms_activity);
        countDownTimer = new SendCodeTimer(this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("intent_key_content");

        tvPhone.setText(getString(R.string.country_code_format, phone));

        etSmsCodeWorker.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // All six boxes are rebuilt on every change, so deleting clears trailing boxes.
                // For example, input "12" shows "1", "2" and four empty boxes.
                for (int i = 0; i < tvCodes.size(); i++) {
                    TextView textView = tvCodes.get(i);
                    textView.setText(i < editable.length() ? String.valueOf(editable.charAt(i)) : "");
                }
                // The cursor moves to the end after each edit, so the next character typed goes
                // after the last one shown.
                etSmsCodeWorker.setSelection(editable.length());
                // At exactly 6 characters confirm shows and resend hides. At any other length it
                // is the reverse.
                btnConfirm.setVisibility(editable.length() == 6 ? View.VISIBLE : View.GONE);
                btnSendSmsCode.setVisibility(editable.length() == 6 ? View.GONE : View.VISIBLE);
            }
        });

        // The countdown starts immediately because the previous screen already sent a code before
        // opening this page.
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    private void sendSmsCode() {
        TokenRepository repository = new TokenRepository(getApplication());
        repository.sendSmsCode(phone, new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(@NonNull Resp<String> resp) {
                // The 60-second lock restarts only after the server accepts the request. A failed
                // send leaves the button as it was.
                countDownTimer.start();
            }

            @Override
            public void onError(Resp resp) {
                ToastUtils.show(self, resp.getMessage() );
            }
        });
    }

    private void submitBinding() {

        MobileBindingRepository repository = new MobileBindingRepository(getApplication());
        User user = UserStore.loadUser(getApplicationContext());
        // Checked before the request, so no bind call is made without a user id.
        if (user == null) {
            ToastUtils.show(this, "请登录后在绑定");
            return;
        }
        repository.bindMobile(user.getId(), phone, etSmsCodeWorker.getText().toString(), new ResultCallback<Resp>() {
            @Override
            public void onSuccess(@NonNull Resp resp) {

                // The user is reloaded after the reply, so the saved copy starts from the latest
                // stored state rather than the one read before the call.
                User user = UserStore.loadUser(getApplicationContext());
                if (user != null) {
                    user.setMobile(phone);
                    UserStore.saveUser(getApplication(), user);
                } else {
                    ToastUtils.show(getApplication(), "请登录后再进行操作" );
                    return;
                }

                // RESULT_OK is set only after the new number is saved, and BindPhoneActivity uses
                // it to close itself as well.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(Resp resp) {
                ToastUtils.show(self, resp.getMessage());
            }
        });
    }

    /**
     * Counts down 60 000 ms with a tick every 100 ms. Each tick shows the whole seconds left and
     * keeps the resend button disabled. onFinish restores the resend label and enables the button.
     */
    public static class SendCodeTimer extends CountDownTimer {
        public boolean finished = true;
        /**
         * The soft reference means the timer alone does not keep the activity reachable.
         */
        public SoftReference<BindingPhoneSmsActivity> activityRef;

        public SendCodeTimer(BindingPhoneSmsActivity activity) {
            super(1000 * 60, 100);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onFinish() {
            // true before the first start and after each full run, false while ticking.
            finished = true;
            BindingPhoneSmsActivity activity = activityRef.get();
            activity.btnSendSmsCode.setText(R.string.resend);
            activity.btnSendSmsCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            finished = false;
            BindingPhoneSmsActivity activity = activityRef.get();
            // Integer division truncates: 59 950 ms left shows 59, and 900 ms shows 0 until
            // onFinish fires.
            activity.btnSendSmsCode.setText(activity.getString(R.string.second_format, millisUntilFinished / 1000));
            activity.btnSendSmsCode.setEnabled(false);
        }
    }
}
