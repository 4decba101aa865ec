/*
 * Stand-in for Umeng's share/auth SDK (com.umeng.socialize), which no registry serves: an image
 * to share, by URL, drawable or bitmap. See README, "Stand-ins".
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
