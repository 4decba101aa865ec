/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: takes the
 * platform keys the app configures; with no platform app installed here, nothing uses them.
 * See README, "Stand-ins".
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
