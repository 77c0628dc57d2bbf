/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; a social platform service is not rebuilt: the SDK's entry. No platform app answers here, so a
 * result has nothing to pass on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
