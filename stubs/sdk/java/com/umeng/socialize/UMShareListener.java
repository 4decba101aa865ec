/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: the share
 * result listener. See README, "Stand-ins".
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
