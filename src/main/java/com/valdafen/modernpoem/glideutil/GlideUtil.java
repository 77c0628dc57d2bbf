/*
 * Loads an image from a URL into an ImageView with Glide, tied to the given context.
 */
package com.valdafen.modernpoem.glideutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * 加载网络图片
     */
    public static void displayNet(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
