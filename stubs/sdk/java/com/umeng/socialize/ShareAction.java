/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves. Opening
 * the share panel finds no platform app installed on this host and reports that to the listener
 * (onStart, then onError for the first channel offered). See README, "Stand-ins".
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public void open() {
        if (listener == null || displayList.length == 0) {
            return;
        }
        SHARE_MEDIA media = displayList[0];
        listener.onStart(media);
        listener.onError(media, UMShareAPI.notInstalled(media));
    }
}
