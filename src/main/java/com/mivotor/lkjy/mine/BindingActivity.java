/*
 * Shows which accounts, phone, WeChat or QQ, are linked to the signed-in user, and lets the user
 * start linking each. updateBindingState paints the rows from the stored user at creation and
 * again whenever UserStore's observer calls it. The phone row opens BindPhoneActivity. The two
 * social rows start a ShareHelper auth flow, and onDestroy releases that helper.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.Nullable;

import app.catalog.UserStore;
import app.social.AuthCallback;
import app.social.MediaCode;
import app.social.ShareHelper;
import app.ui.paging.BaseActivity;
import app.util.ToastUtils;

import java.util.List;

public class BindingActivity extends BaseActivity {

    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.llPhone)
    public LinearLayout llPhone;
    @BindView(R.id.tvWeChat)
    public TextView tvWeChat;
    @BindView(R.id.llWeChat)
    public LinearLayout llWeChat;
    @BindView(R.id.tvQq)
    public TextView tvQq;
    @BindView(R.id.llQq)
    public LinearLayout llQq;

    /**
     * A new helper is created on each social-row tap and held here so onDestroy can release the
     * latest one. It is null until the first such tap.
     */
    public ShareHelper loginHelper;

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, BindingActivity.class));
    }

    @OnClick({R.id.llPhone, R.id.llQq, R.id.llWeChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPhone:
                BindPhoneActivity.start(this);
                break;
            case R.id.llQq:
                // Here 2 selects QQ and 1 selects WeChat, the same codes updateBindingState reads
                // from the user's binding list.
                startLogin(2);
                break;
            case R.id.llWeChat:
                startLogin(1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_activity);

        updateBindingState(UserStore.loadUser(this));

        // Besides the first paint above, the same method is handed to UserStore's observe with
        // this activity, so later user updates repaint the rows.
        UserStore.getInstance().observe(this, this::updateBindingState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loginHelper != null) {
            loginHelper.release();
        }
    }

    private void updateBindingState(@Nullable User user) {
        if (user == null) {
            ToastUtils.show(this, "请登录后在操作");
            return;
        }
        // 绑定项：0 手机号，1 微信，2 QQ
        List<Integer> binding = user.getBinding();
        // A null binding list marks all three rows unbound. For example, [0, 2] selects the phone
        // and QQ rows and leaves WeChat unselected.
        tvPhone.setSelected(binding != null && binding.contains(0));
        tvWeChat.setSelected(binding != null && binding.contains(1));
        tvQq.setSelected(binding != null && binding.contains(2));

        // Selection decides the text: bound rows show the mobile number or the bound label.
        // Unbound rows keep whatever text they already had.
        if (tvPhone.isSelected()) {
            tvPhone.setText(user.getMobile());
        }
        if (tvWeChat.isSelected()) {
            tvWeChat.setText(R.string.bound);
        }
        if (tvQq.isSelected()) {
            tvQq.setText(R.string.bound);
        }
    }

    private void startLogin(@MediaCode int mediaCode) {
        loginHelper = ShareHelper.create(this);
        switch (mediaCode) {
            case 2:
            case 1:
                loginHelper.fetchUserInfo(mediaCode, new AuthCallback(getApplication()) {
                    @Override
                    public void onAuthSuccess(int mediaCode, String openId, String nickname, String gender, String photoUrl) {
                    }
                });
                break;
            // Any code other than 1 or 2 throws, so only the WeChat and QQ rows may call this.
            default:
                throw new IllegalArgumentException("不支持的登录方式");
        }
    }
}
