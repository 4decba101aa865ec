package app.social;

import android.app.Application;

import app.util.ToastUtils;

/**
 * Base class for share callbacks. By default, error and cancel show a toast through app, while
 * start and result do nothing unless overridden.
 */
public abstract class ShareCallback {
    public Application app;

    public ShareCallback(Application app) {
        this.app = app;
    }

    /**
     * 分享结果错误
     *
     * @param mediaCode 媒体代码
     */
    public void onShareError(@MediaCode int mediaCode, Throwable throwable) {
        // The throwable's message is read without a null check.
        ToastUtils.show(app, "分享失败：" + throwable.getLocalizedMessage());
    }

    /**
     * 取消分享
     *
     * @param mediaCode 媒体代码
     */
    public void onShareCancel(@MediaCode int mediaCode) {
        ToastUtils.show(app, "取消分享");
    }

    /**
     * 分享结果回调
     *
     * @param mediaCode 媒体代码
     */
    public void onShareResult(@MediaCode int mediaCode) {
    }

    /**
     * 开始分享
     *
     * @param mediaCode 媒体代码
     */
    public void onShareStart(@MediaCode int mediaCode) {
    }
}
