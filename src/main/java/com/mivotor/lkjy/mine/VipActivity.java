/*
 * Shows the signed-in user's VIP page: name and avatar, validity period, plan names and prices, an
 * agreement text with one tappable link, customer-service and company text, and a pay button.
 * onCreate closes the page when no user is stored. Otherwise it observes VipViewModel's info and
 * calls loadVip, and the observer redraws the page each time new info arrives. The pay-method
 * radio group sets payType, pay() passes payType to PayHandler, and any pay result triggers
 * loadVip again so the page refreshes through the same observer.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VipType;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.account.AgreementSpan;
import app.account.VipViewModel;
import app.catalog.UserStore;
import app.pay.PayChannel;
import app.pay.PayHandler;
import app.pay.PayResultReceiver;
import app.ui.paging.BaseActivity;
import app.util.AvatarImageLoader;
import app.util.AvatarResources;
import app.util.CollectionUtils;
import app.util.DateFormatter;
import app.util.ToastUtils;

import java.util.List;

public class VipActivity extends BaseActivity {
    /**
     * Returns the view model as it is, which is still null if onCreate returned early because no
     * user was stored.
     */
    public static VipViewModel getViewModel(VipActivity activity) {
        return activity.viewModel;
    }

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @BindView(R.id.view)
    public ConstraintLayout view;
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    @BindView(R.id.tvVipTime)
    public TextView tvVipTime;
    @BindView(R.id.llVipBtn1)
    public ConstraintLayout llVipBtn1;
    @BindView(R.id.llVipBtn2)
    public ConstraintLayout llVipBtn2;
    @BindView(R.id.llVipBtn3)
    public ConstraintLayout llVipBtn3;
    @BindView(R.id.rbAlipay)
    public RadioButton rbAlipay;
    @BindView(R.id.rbWxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rgPayMethod)
    public RadioGroup rgPayMethod;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.tvAgreement)
    public TextView tvAgreement;
    @BindView(R.id.tvCustomerService)
    public TextView tvCustomerService;
    @BindView(R.id.tvCorporation)
    public TextView tvCorporation;
    @BindViews({R.id.tvVipName1, R.id.tvVipName2, R.id.tvVipName3})
    public TextView[] tvVipNames;
    @BindViews({R.id.tvVipPrice1, R.id.tvVipPrice2, R.id.tvVipPrice3})
    public TextView[] tvVipPrices;
    @BindViews({R.id.tvVipOrgPrice1, R.id.tvVipOrgPrice2, R.id.tvVipOrgPrice3})
    public TextView[] tvVipOrgPrices;

    public VipViewModel viewModel;

    /**
     * The three plan tiles and the pay button all reach this one method, which branches on the
     * tapped view's id.
     */
    @OnClick({R.id.llVipBtn1, R.id.llVipBtn2, R.id.llVipBtn3, R.id.btnPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llVipBtn1:
            case R.id.llVipBtn2:
            case R.id.llVipBtn3:
                highlightVipButton(view);
                break;
            case R.id.btnPay:
                pay();
                break;
        }
    }

    private void highlightVipButton(View v) {
        // Each tile is marked selected only if it is the tapped view, so exactly one of the three
        // stays selected afterwards.
        llVipBtn1.setSelected(llVipBtn1 == v);
        llVipBtn2.setSelected(llVipBtn2 == v);
        llVipBtn3.setSelected(llVipBtn3 == v);
    }

    // 0 = Alipay, 1 = WeChat Pay
    @PayChannel
    public int payType = 0;

    private void pay() {
        // The receiver reloads the VIP info for every result, whatever its status, so the page
        // shows the server's state after both a success and a failure.
        PayHandler.create(this, payType).startPay(1, 0L, new PayResultReceiver() {
            @Override
            public void onPayResult(Context context, Intent intent, int status, long startTime, long endTime) {
                getViewModel(VipActivity.this).loadVip();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_activity);

        User user = UserStore.loadUser(this);
        // With no stored user, a toast is shown and the activity finishes. The return keeps the
        // rest of onCreate from running, so viewModel is never set.
        if (user == null) {
            ToastUtils.show(this, "您尚未登录");
            finish();
            return;
        }
        tvUsername.setText(user.getNickname());
        try {
            // A numeric avatar value is used as an index into the bundled avatars. Any exception,
            // such as a non-numeric value, falls back to loading the raw string with
            // AvatarImageLoader.
            int avatarIndex = Integer.parseInt(user.getAvatar());
            ivAvatar.setImageResource(AvatarResources.AVATARS.get(avatarIndex));
        } catch (Exception e) {
            AvatarImageLoader.load(ivAvatar, user.getAvatar());
        }

        viewModel = ViewModelProviders.of(this).get(VipViewModel.class);
        viewModel.getVipInfo().observe(this, info -> {
            // The period is written only when both times are non-empty. Otherwise tvVipTime keeps
            // whatever it showed before.
            if (CollectionUtils.isNotEmpty(info.getActivationTime()) && CollectionUtils.isNotEmpty(info.getExpirationTime())) {
                tvVipTime.setText(getString(R.string.vip_validity_period_format, DateFormatter.format(info.getActivationTime(), '.'), DateFormatter.format(info.getExpirationTime(), '.')));
            }
            List<VipType> vipTypes = info.getVipTypes();
            // Slot i gets the tag and formatted price of VIP type i, in list order. The
            // original-price views are not touched here.
            for (int i = 0; tvVipNames != null && i < vipTypes.size(); i++) {
                tvVipNames[i].setText(vipTypes.get(i).getTag());
                tvVipPrices[i].setText(getString(R.string.vip_price_format, String.valueOf(vipTypes.get(i).getPrice())));
            }
            // The text between the "#a$" and "$a#" markers becomes a clickable link.
            String agreement = info.getAgreement();
            if (CollectionUtils.isNotEmpty(agreement)) {
                // Both marker positions are taken from the text before the markers are removed.
                // For example, "Read #a$Terms$a# now" gives index1 = 5 and index2 = 13, and after
                // removal the span covers 5 to 10, which is "Terms".
                int index1 = agreement.indexOf("#a$");
                if (index1 >= 0) {
                    int index2 = agreement.indexOf("$a#");
                    if (index2 > 0) {
                        agreement = agreement.replace("#a$", "");
                        agreement = agreement.replace("$a#", "");
                        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                        spanBuilder.append(agreement);
                        // The end marker moves left by the length of the removed start marker.
                        String text = agreement.substring(index1, index2 - 3);
                        spanBuilder.setSpan(new AgreementSpan(this, text), index1, index2 - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAgreement.setText(spanBuilder);
                        // The movement method makes the text view pass taps on the span to its
                        // click handling.
                        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // When the end marker is missing, the text is shown unchanged, and this
                        // branch does not remove the start marker.
                        tvAgreement.setText(agreement);
                    }
                } else {
                    tvAgreement.setText(agreement);
                }
            }
            tvCustomerService.setText(info.getService());
            tvCorporation.setText(info.getCorporation());
        });
        // loadVip is called after the observer is registered, so the first result reaches the UI
        // code above.
        viewModel.loadVip();

        // payType follows the checked radio button: 0 for Alipay, 1 for WeChat Pay. Any other id
        // leaves it unchanged.
        rgPayMethod.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbAlipay:
                    payType = 0;
                    break;
                case R.id.rbWxpay:
                    payType = 1;
                    break;
            }
        });
    }
}
