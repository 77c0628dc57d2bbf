/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the refresh header, a plain spinning circle.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }

    /** The plain circle has no wave to show. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }
}
