/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves. As a
 * sign-in service it is not rebuilt: no platform app (WeChat, QQ) is installed on this host, so
 * isInstall answers false and every authorisation is refused through the listener's onError.
 * See README, "Stand-ins".
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code handed to UMAuthListener for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, ACTION_GET_PROFILE, notInstalled(media));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    static Throwable notInstalled(SHARE_MEDIA media) {
        return new IllegalStateException("没有安装" + media + "客户端");
    }
}
