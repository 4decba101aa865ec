/*
 * Shows a full-width dialog at the bottom of the screen for choosing one of two payment ways and
 * confirming a recharge amount. The constructor stores the caller's confirm listener and the
 * preselect flag. onCreate inflates the layout, binds the views through ButterKnife, shows the
 * check mark for the chosen way and hands the confirm button to the caller's listener. Taps on the
 * two way rows go through onClick to selectPayWay, which records the choice in the static payWay,
 * so the next dialog reads it back.
 */
package com.mivotor.lkjy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotor.lkjy.R;

import java.util.List;

public class PayWayDialog extends Dialog {
    public Context context;

    // 0 = Alipay, 1 = WeChat
    public static int payWay = 0;
    /**
     * When true, onCreate resets the choice to index 0 and ignores the stored choice.
     */
    public boolean preselect;
    public View.OnClickListener confirmListener;

    @BindView(R.id.recharge_num)
    public TextView rechargeNum;
    @BindView(R.id.dialog_confirm_pay)
    public TextView dialogConfirmPay;
    @BindViews({R.id.recharge_alipay_cb, R.id.recharge_wechat_cb})
    public List<ImageView> checks;

    public PayWayDialog(Context context, int themeResId, boolean preselect, View.OnClickListener confirmListener) {
        super(context, themeResId);
        this.context = context;
        this.preselect = preselect;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pay_layout);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; checks and the text views are null until this runs.
        ButterKnife.bind(this);

        if (this.preselect) {
            checks.get(0).setVisibility(View.VISIBLE);
            this.payWay = 0;
        } else {
            // the way chosen last stays chosen, and shows so
            checks.get(payWay).setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);

        // The dialog adds no behaviour of its own to confirm and does not dismiss itself;
        // everything that happens on confirm is up to the caller's listener.
        this.dialogConfirmPay.setOnClickListener(this.confirmListener);
    }

    @OnClick({R.id.recharge_dialog_close, R.id.dialog_alipay, R.id.dialog_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_dialog_close:
                this.dismiss();
                break;
            case R.id.dialog_alipay:
                selectPayWay(0);
                break;
            case R.id.dialog_wechat:
                selectPayWay(1);
                break;
        }
    }

    /**
     * Call this only after onCreate, since rechargeNum is bound there. The float is appended as
     * Java prints it, so 50f shows as "￥ 50.0".
     */
    public void setAmount(float amount) {
        this.rechargeNum.setText("￥ " + amount);
    }

    /**
     * Only ever called with 0 or 1, the indexes of checks. For way 1 the loop hides index 0, then
     * index 1 is shown, so exactly one check is visible.
     */
    private void selectPayWay(int way) {
        for (int i = 0; i < 2; i++) {
            if (i != way) {
                this.checks.get(i).setVisibility(View.GONE);
            }
        }
        this.payWay = way;
        this.checks.get(way).setVisibility(View.VISIBLE);
    }
}
