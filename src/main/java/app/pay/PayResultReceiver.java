/*
 * One-shot receiver for the local pay-result broadcast. It reads the type, community id and order
 * id from the intent and passes them to onPayResult.
 */
package app.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class PayResultReceiver extends BroadcastReceiver {

    public abstract void onPayResult(Context context, Intent intent,
                                     int payType, 
                                     long communityId, long orderId);

    @Override
    public void onReceive(Context context, Intent intent) {
        // 只监听处理结果一次
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        // Missing extras default to -1, so a value of -1 means the broadcast carried no such
        // extra.
        int payType = intent.getIntExtra(PayHandler.EXTRA_COMMUNITY_TYPE, -1);
        long communityId = intent.getLongExtra(PayHandler.EXTRA_COMMUNITY_ID, -1);
        long orderId = intent.getLongExtra(PayHandler.EXTRA_ORDER_ID, -1);
        onPayResult(context, intent, payType, communityId, orderId);
    }
}
