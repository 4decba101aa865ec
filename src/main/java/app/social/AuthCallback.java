/*
 * Base listener for social-login results, called by ShareHelper.fetchUserInfo. By default, error
 * and cancel show a toast through the held Application, while start and success do nothing unless
 * a subclass overrides them.
 */
package app.social;

import android.app.Application;

import app.util.ToastUtils;

public abstract class AuthCallback {
    public Application app;

    public AuthCallback(Application app) {
        this.app = app;
    }

    public void onAuthError(@MediaCode int mediaCode, Throwable throwable) {
        ToastUtils.show(app, "授权失败：" + throwable.getLocalizedMessage());
    }

    public void onAuthCancel(@MediaCode int mediaCode) {
        ToastUtils.show(app, "取消授权");
    }

    public void onAuthSuccess(@MediaCode int mediaCode, String openId, String nickname, String gender, String photoUrl) {
    }

    public void onAuthStart(@MediaCode int mediaCode) {
    }
}
