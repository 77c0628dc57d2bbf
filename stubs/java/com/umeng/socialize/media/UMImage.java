/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; a social platform service is not rebuilt: a picture to share, from a bitmap or a drawable.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    final Bitmap bitmap;
    UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int drawableRes) {
        this(context, BitmapFactory.decodeResource(context.getResources(), drawableRes));
    }

    /**
     * The thumb is stored but never read by ShareAction, whereas Umeng sends it with the share as
     * its thumbnail.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
