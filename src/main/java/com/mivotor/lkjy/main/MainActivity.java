/*
 * Hosts the bottom-tab screen. start() opens it from any non-null activity. onCreate inflates the
 * layout and links the bottom bar to the nav host fragment's controller, so tab taps change the
 * destination and the highlighted tab follows navigation.
 */
package com.mivotor.lkjy.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivotor.lkjy.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.ui.paging.BaseActivity;

public class MainActivity extends BaseActivity {

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // 使用图标原本的颜色
        navView.setItemIconTintList(null);
        // This lookup runs after setContentView because the nav host fragment exists only once the
        // layout is inflated.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
    }
}
