/*
 * About screen: sets the toolbar title, makes the back arrow finish the screen and shows the
 * installed version name read from the package manager.
 */
package com.valdafen.modernpoem.activities;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;

/**
 * 关于：应用名和版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toobar_title)).setText("关于");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Flag 0 asks for the basic package info only, which already holds versionName.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package.
        }
    }
}
