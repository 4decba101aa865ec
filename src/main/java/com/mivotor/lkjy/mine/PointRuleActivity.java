/*
 * Shows the about_activity layout and opens one of three static web pages, each titled from a
 * string resource. Which page opens depends on whether the about, user agreement or privacy policy
 * row was tapped.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.base.StaticWebActivity;

import app.ui.paging.BaseActivity;

public class PointRuleActivity extends BaseActivity {

    /**
     * A null activity makes this a no-op; otherwise it starts the screen with no extras.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PointRuleActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_about_us, R.id.ll_user_agreement, R.id.ll_privacy_policy})
    public void onClick(View view) {
        // Each case passes its own title and page to StaticWebActivity, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_about_us:
                StaticWebActivity.start(this, getString(R.string.about_company), "http://www.vendor.example/app/page/aboutus.html");
                break;
            case R.id.ll_user_agreement:
                StaticWebActivity.start(this, getString(R.string.user_agreement), "http://www.vendor.example/app/page/user_agreement.html");
                break;
            case R.id.ll_privacy_policy:
                StaticWebActivity.start(this, getString(R.string.privacy_policy), "http://www.vendor.example/app/page/privacy_policy.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows handled by onClick must be in this layout, since the binding requires all three
        // ids.
        setContentView(R.layout.about_activity);
    }
}
