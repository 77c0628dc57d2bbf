/*
 * List adapter for authors; each row's title text is the author's name, filled through
 * CommonAdapter's convert.
 */
package com.valdafen.modernpoem.adapters;

import android.content.Context;

import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.adapters.commadapter.CommonAdapter;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.models.Author;

import java.util.List;

/**
 * 诗人列表
 */
public class AuthorAdapter extends CommonAdapter<Author> {

    public AuthorAdapter(Context context, int layoutId, List<Author> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolderHelper helper, Author author, int position) {
        // Only item_title is set; other views in the row keep what the layout or an earlier bind
        // left.
        helper.setText(R.id.item_title, author.getName());
    }
}
