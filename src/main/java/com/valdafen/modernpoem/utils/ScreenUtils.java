/*
 * Size helpers based on the display metrics.
 */
package com.valdafen.modernpoem.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * 屏幕尺寸工具，结果都以 px 计
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 10 dp gives
        // 15.0, so 15; 3 dp gives 4.5 + 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Width of text painted at size sp.
     */
    public static float getTextWidth(Context context, String text, float size) {
        Paint paint = new Paint();
        // Converting sp applies the user's font scale, so the width follows the system text size
        // setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        return paint.measureText(text);
    }
}
