package com.mivotor.lkjy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信SDK回调的Activity。
 */
public class WXEntryActivity extends WXCallbackActivity {
}
