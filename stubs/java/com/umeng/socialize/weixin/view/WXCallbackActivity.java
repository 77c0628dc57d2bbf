/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; a social platform service is not rebuilt: the screen WeChat calls back. There is no WeChat here,
 * so it finishes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
