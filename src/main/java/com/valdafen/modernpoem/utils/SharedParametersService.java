/*
 * Reads and writes int settings in one private preferences file named modern_poem.
 */
package com.valdafen.modernpoem.utils;

import android.content.Context;

/**
 * 本地设置存储。A key that was never saved reads 0: the default theme and font.
 */
public class SharedParametersService {
    private static final String NAME = "modern_poem";

    public static int getIntValue(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveIntValue(Context context, String key, int value) {
        // apply writes to disk asynchronously, but a read right after already sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
