/*
 * Both methods behave the same, passing the context and text on to DimenUtils.showToastText.
 */
package app.util;

import android.content.Context;

/**
 * Short toasts, through DimenUtils.showToastText.
 */
public final class ToastUtils {

    public static void show(Context context, String text) {
        DimenUtils.showToastText(context, text);
    }

    public static void showToast(Context context, String text) {
        DimenUtils.showToastText(context, text);
    }
}
