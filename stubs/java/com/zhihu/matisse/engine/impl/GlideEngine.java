/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: loads the grid's thumbnails with Glide. Android's own
 * picker, which the stand-in opens, draws its own.
 */
package com.zhihu.matisse.engine.impl;

/**
 * Empty here, unlike Matisse's ImageEngine implementation.
 */
public class GlideEngine {
}
