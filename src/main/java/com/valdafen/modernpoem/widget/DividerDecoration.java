/*
 * Draws a divider under every row but the last. getItemOffsets reserves height px below each row,
 * and onDraw paints a light grey rectangle into that gap, inset from both sides.
 */
package com.valdafen.modernpoem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：行与行之间一条细线，两侧各缩进 inset
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private int inset;
    private int height;
    private Paint paint = new Paint();

    public DividerDecoration(Context context, int inset, int height) {
        this.inset = inset;
        this.height = height;
        paint.setColor(0xffdddddd);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last included, gets the gap; only the drawing skips the last row.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For example, a 1080 px wide list with no padding and an inset of 32 draws from x = 32 to
        // x = 1048.
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        // The last row gets no line under it.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            // getBottom is the laid-out position, so the line does not follow a row's translation
            // during an animation.
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
