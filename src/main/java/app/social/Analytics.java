/*
 * Static wrappers around TCAgent. init configures the agent with appId and channelId and turns on
 * uncaught-exception reporting. The other methods pass page, login and event calls through
 * unchanged, except onLogin, which converts its LoginType to the SDK account type.
 */
package app.social;

import android.app.Application;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class Analytics {

    // TalkingData统计SDK参数
    public static final String appId = "YOUR_TALKINGDATA_APP_ID";
    /**
     * A fixed constant, separate from the channel that ChannelUtils resolves at runtime.
     */
    public static final String channelId = "LKJY_0001";

    public static void init(Application app) {
        TCAgent.init(app, appId, channelId);
        TCAgent.setReportUncaughtExceptions(true);
    }

    public static void onPageEnd(Context context, String pageName) {
        TCAgent.onPageEnd(context, pageName);
    }

    public static void onPageStart(Context context, String pageName) {
        TCAgent.onPageStart(context, pageName);
    }

    /**
     * 统计登录事件
     */
    public static void onLogin(String accountId, LoginType loginType, String name) {
        // A null loginType throws here.
        TCAgent.onLogin(accountId, loginType.getAccountType(), name);
    }

    /**
     * 统计事件发生的次数
     */
    public static void onEvent(Context context, String eventId) {
        TCAgent.onEvent(context, eventId);
    }

    /**
     * 统计带分层(label)的事件
     */
    public static void onEventWithLabel(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
    }
}
