/*
 * Thin wrappers over android.util.Log at info and error level, all under the tag ModernPoem.
 */
package com.valdafen.modernpoem.utils;

import android.util.Log;

/**
 * 日志工具，所有日志使用同一个标签
 */
public class MDLog {
    private static final String TAG = "ModernPoem";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
