/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: opens Android's own image picker from a fragment, so that
 * the answer reaches the fragment's onActivityResult, and gives the picked file's path. Android's
 * picker has no grid, camera, filters or themes of the app's choosing: those settings are taken
 * and not applied.
 */
package com.zhihu.matisse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context appContext;
    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        // obtainPathResult copies files through this context, so it works only after some from
        // call in the same process; the library reads the picked paths from the answer's extras
        // alone.
        appContext = fragment.getContext().getApplicationContext();
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        List<String> names = new ArrayList<>();
        for (MimeType type : types) names.add(type.type);
        return new SelectionCreator(TextUtils.join(",", names));
    }

    /** The picked file's path: a file: uri's own, or a copy of a content: uri in the app's cache. */
    public static List<String> obtainPathResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return Collections.singletonList(uri.getPath());
        File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            return null;
        }
        return Collections.singletonList(copy.getAbsolutePath());
    }

    public final class SelectionCreator {
        private final String mimeType;
        private int maxSelectable = 1;

        SelectionCreator(String mimeType) {
            this.mimeType = mimeType;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy strategy) {
            return this;
        }

        public SelectionCreator maxSelectable(int max) {
            maxSelectable = max;
            return this;
        }

        public SelectionCreator addFilter(Filter filter) {
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(GlideEngine engine) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
