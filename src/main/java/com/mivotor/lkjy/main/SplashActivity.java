/*
 * Shows the splash layout, then opens MainActivity and finishes itself through a callback posted
 * to the main thread.
 */
package com.mivotor.lkjy.main;

import android.os.Bundle;
import android.os.Handler;

import com.mivotor.lkjy.R;

import androidx.annotation.Nullable;

import app.ui.paging.BaseActivity;

public class SplashActivity extends BaseActivity {
    public static final int DELAY = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Even with DELAY at 0, the callback runs after onCreate and the current main-thread work
        // finish, not inline.
        new Handler().postDelayed(this::goToMain, DELAY);
    }

    @Override
    public void onBackPressed() {
        // 启动页不响应返回键
    }

    private void goToMain() {

        //启动主页
        MainActivity.start(this);

        // Finishing after the start keeps the splash off the back stack, so backing out of the
        // main screen does not return here.
        finish();
    }
}
