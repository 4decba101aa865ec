/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: the
 * platforms the app names. See README, "Stand-ins".
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
