/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; a social platform service is not rebuilt: share() writes the picture into the app's cache and
 * hands it to Android's share sheet through the app's FileProvider, titled with the platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        try {
            if (image == null || image.getBitmap() == null) throw new IllegalStateException("no picture to share");
            File dir = new File(activity.getCacheDir(), "share");
            dir.mkdirs();
            boolean png = image.compressFormat == android.graphics.Bitmap.CompressFormat.PNG;
            File file = new File(dir, "share_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                image.getBitmap().compress(image.compressFormat, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, fileProviderAuthority(), file);
            Intent send = new Intent(Intent.ACTION_SEND).setType(png ? "image/png" : "image/jpeg")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (listener != null) listener.onStart(platform);
            activity.startActivity(Intent.createChooser(send, platform.name()));
            // onResult is called as soon as the chooser opens, whatever the user then picks, and
            // onCancel is never called; Umeng calls onResult only after the chosen platform
            // reports that the share went through.
            if (listener != null) listener.onResult(platform);
        } catch (Exception e) {
            if (listener != null) listener.onError(platform, e);
        }
    }

    private String fileProviderAuthority() throws PackageManager.NameNotFoundException {
        for (ProviderInfo provider : activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.equals(FileProvider.class.getName())) return provider.authority;
        }
        throw new IllegalStateException("no FileProvider in the manifest");
    }
}
