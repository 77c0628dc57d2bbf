/*
 * Matisse image filter holding a minimum width, a minimum height and a maximum size in bytes, all
 * set by the constructor.
 */
package com.valdafen.modernpoem.imgengine.impl;

import com.zhihu.matisse.filter.Filter;

/**
 * Matisse 图片筛选：最小宽高和最大字节数
 */
public class GifSizeFilter extends Filter {
    private int minWidth;
    private int minHeight;
    private int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }
}
