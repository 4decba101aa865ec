/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: a web page
 * to share. See README, "Stand-ins".
 */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
