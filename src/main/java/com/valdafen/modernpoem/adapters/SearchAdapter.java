/*
 * Search results reuse CollectPoemAdapter's row filling unchanged; only the type differs.
 */
package com.valdafen.modernpoem.adapters;

import android.content.Context;

import com.valdafen.modernpoem.models.Poem;

import java.util.List;

/**
 * 搜索结果：标题、作者、内容
 */
public class SearchAdapter extends CollectPoemAdapter {

    public SearchAdapter(Context context, int layoutId, List<Poem> list) {
        super(context, layoutId, list);
    }
}
