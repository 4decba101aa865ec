/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: the
 * activity WeChat calls back after a login. With no WeChat app on this host no answer comes, so
 * it hands nothing on and closes. See README, "Stand-ins".
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
