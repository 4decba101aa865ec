package app.util;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.NotificationTarget;

/**
 * Loads images (covers, logos, avatars) with Glide.
 */
public final class AvatarImageLoader {

    public static void load(ImageView view, String url) {
        load(view, url, 0);
    }

    /** A placeholder of 0 shows none. */
    public static void load(ImageView view, String url, @DrawableRes int placeholder) {
        load(view, url, placeholder, false);
    }

    /** circle crops the image to a circle (the audio disc). */
    public static void load(ImageView view, String url, @DrawableRes int placeholder, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder);
        if (circle) {
            request = request.circleCrop();
        }
        request.into(view);
    }

    public static void loadAvatar(ImageView view, @DrawableRes int resId) {
        Glide.with(view).load(resId).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Loads the image into the view viewId of a notification's RemoteViews and re-posts it. */
    public static void load(Context context, @IdRes int viewId, RemoteViews remoteViews,
                            Notification notification, int notificationId, String url) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new NotificationTarget(context, viewId, remoteViews, notification, notificationId));
    }
}
