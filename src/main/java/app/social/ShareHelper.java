/*
 * Opens a share panel and fetches social-login user info through UMShareAPI. Callers chain setText
 * and one withImage or withWeb call, then call share, which attaches the web page if one is set
 * (otherwise the image) plus any text. initSdk registers the SDK and platform keys with the
 * Application. SDK media values are turned into the int codes the callbacks receive by
 * mediaToCode, and codeToMedia turns them back.
 */
package app.social;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ShareHelper {
    /**
     * Held weakly so the helper does not keep the Activity alive; get() returns null after the
     * Activity is collected, which release, fetchUserInfo and isWeixinInstalled check for.
     */
    public WeakReference<Activity> activityRef;
    public String text;
    /**
     * web and image are alternatives for share: when both are set, only web is attached.
     */
    public UMWeb web;
    public UMImage image;

    public static final String weixinAppId = "YOUR_WEIXIN_APP_ID";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String qqAppKey = "YOUR_QQ_APP_KEY";
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";

    /**
     * The channels shown in the share panel, in this order.
     */
    public static final SHARE_MEDIA[] shareChannels = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
    };

    public ShareHelper(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static ShareHelper create(@NonNull Activity activity) {
        return new ShareHelper(activity);
    }


    /**
     * Encryption is switched on before UMConfigure.init, then the WeChat and QQ keys are
     * registered with PlatformConfig.
     */
    public static void initSdk(Application application) {
        UMConfigure.setEncryptEnabled(true);
        // 第一个参数是上下文，第二个参数是友盟的AppKey
        UMConfigure.init(application,
                umengAppKey,
                null,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        PlatformConfig.setWeixin(weixinAppId, "YOUR_WEIXIN_APP_SECRET");
        // qq 第一个参数是应用id，第二个是应用appkey
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
    }

    public static void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public ShareHelper setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Each withImage call replaces image, so the last one wins.
     */
    public ShareHelper withImageUrl(String url) {
        this.image = new UMImage(activityRef.get(), url);
        return this;
    }

    public ShareHelper withImageRes(@DrawableRes int drawableRes) {
        this.image = new UMImage(activityRef.get(), drawableRes);
        return this;
    }

    public ShareHelper withImageBitmap(Bitmap bitmap) {
        this.image = new UMImage(activityRef.get(), bitmap);
        return this;
    }

    /**
     * Here thumb is a drawable resource, while withWebUrl takes it as a URL string. Both build the
     * UMWeb through buildWeb and replace any earlier one.
     */
    public ShareHelper withWebRes(String url, String title, @DrawableRes int thumb, String description) {
        UMImage image = new UMImage(activityRef.get(), thumb);
        buildWeb(url, title, image, description);
        return this;
    }

    public ShareHelper withWebUrl(String url, String title, String thumb, String description) {
        UMImage image = new UMImage(activityRef.get(), thumb);
        buildWeb(url, title, image, description);
        return this;
    }

    /**
     * The text parameter becomes the web card's description, which is separate from the text field
     * set by setText.
     */
    private void buildWeb(String url, String title, UMImage image, String text) {
        web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(text);//描述
    }

    /**
     * Each callback call is null-checked, so share(null) still opens the panel but reports
     * nothing. A platform outside the four mapped ones arrives as code -1.
     */
    public void share(ShareCallback callback) {
        ShareAction action = new ShareAction(activityRef.get())
                .setDisplayList(shareChannels)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (callback != null) {
                            callback.onShareStart(toMediaCode(share_media));
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (callback != null) {
                            callback.onShareResult(toMediaCode(share_media));
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (callback != null) {
                            callback.onShareError(toMediaCode(share_media), throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (callback != null) {
                            callback.onShareCancel(toMediaCode(share_media));
                        }
                    }
                });
        // web takes precedence over image. Text is added on its own, so a text-only share happens
        // when neither web nor image is set.
        if (web != null) {
            action.withMedia(web);
        } else if (image != null) {
            action.withMedia(image);
        }
        if (text != null) {
            action.withText(text);
        }
        action.open();
    }

    /**
     * Static form of release for callers without a helper; release() does the same through the
     * weak reference and does nothing once the Activity is gone.
     */
    public static void releaseShare(@NonNull Activity activity) {
        UMShareAPI.get(activity).release();
    }

    public void release() {
        Activity activity = activityRef.get();
        if (activity != null) {
            UMShareAPI.get(activity).release();
        }
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(@MediaCode int mediaCode,
                              final AuthCallback callback) {
        // When the Activity has been collected, this returns without calling any method on
        // callback.
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // codeToMedia gives null for any code other than 1, 2, 4 and 5.
        SHARE_MEDIA platform = codeToMedia(mediaCode);
        umShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                callback.onAuthStart(toMediaCode(share_media));
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The user fields are read from the result map under the keys uid, name, gender
                // and iconurl. A missing key passes null for that argument, and uid is passed as
                // openId.
                String uid = map.get("uid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                callback.onAuthSuccess(toMediaCode(share_media), uid, name, gender, iconUrl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onAuthError(toMediaCode(share_media), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                callback.onAuthCancel(toMediaCode(share_media));
            }
        });
    }

    /**
     * Returns false both when WeChat is not installed and when the Activity is gone.
     */
    public boolean isWeixinInstalled() {
        Activity activity = activityRef.get();
        if (activity != null) {
            return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        }
        return false;
    }

    /**
     * Same result as mediaToCode.
     */
    public static int toMediaCode(SHARE_MEDIA media) {
        return mediaToCode(media);
    }

    /**
     * WEIXIN maps to 1, QQ to 2, QZONE to 4 and WEIXIN_CIRCLE to 5. Code 3 is never produced, and
     * any other media gives -1.
     */
    @MediaCode
    public static int mediaToCode(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return 1;
            case QQ:
                return 2;
            case QZONE:
                return 4;
            case WEIXIN_CIRCLE:
                return 5;
        }
        return -1;
    }


    /**
     * The inverse of mediaToCode for the four mapped codes; any other code, including -1, gives
     * null.
     */
    public static SHARE_MEDIA codeToMedia(@MediaCode int mediaCode) {
        switch (mediaCode) {
            case 1:
                return SHARE_MEDIA.WEIXIN;
            case 2:
                return SHARE_MEDIA.QQ;
            case 4:
                return SHARE_MEDIA.QZONE;
            case 5:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return null;
    }

}
