/*
 * Builds the absolute path of a ModernPoem folder inside the shared Pictures directory; nothing
 * here creates the folder.
 */
package com.valdafen.modernpoem.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 保存图片的目录，在公共图片目录下
     */
    public static String getFilePath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ModernPoem").getAbsolutePath();
    }
}
