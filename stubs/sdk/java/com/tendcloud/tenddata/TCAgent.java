/*
 * Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata), which no registry serves. As
 * analytics it sends nothing: each call is recorded in memory (EVENTS) and logged.
 * See README, "Stand-ins".
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static void record(String event) {
        EVENTS.add(event);
        Log.i("TCAgent", event);
    }

    /**
     * init only records its arguments here, whereas the real SDK uses them to start its reporting.
     */
    public static void init(Context context, String appId, String channelId) {
        record("init " + appId + " " + channelId);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        record("reportUncaughtExceptions " + enabled);
    }

    public static void onPageStart(Context context, String pageName) {
        record("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd " + pageName);
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
        record("login " + accountId + " " + type + " " + name);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }
}
