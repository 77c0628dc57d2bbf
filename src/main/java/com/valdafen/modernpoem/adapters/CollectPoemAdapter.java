/*
 * Adapter for poem rows: fills the title, author and content from each Poem. An optional fixed
 * author name replaces every poem's own author.
 */
package com.valdafen.modernpoem.adapters;

import android.content.Context;

import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.adapters.commadapter.CommonAdapter;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.models.Poem;

import java.util.List;

/**
 * 诗歌列表：标题、作者、内容开头
 */
public class CollectPoemAdapter extends CommonAdapter<Poem> {
    /**
     * When set, every row shows this name instead of the poem's own author.
     */
    private String author;

    public CollectPoemAdapter(Context context, int layoutId, List<Poem> list) {
        super(context, layoutId, list);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    protected void convert(ViewHolderHelper helper, Poem poem, int position) {
        // setAuthor affects only rows bound afterwards; rows already on screen keep the old name
        // until they are rebound.
        helper.setText(R.id.item_title, poem.getTitle())
                .setText(R.id.item_author, author != null ? author : poem.getAuthorName())
                .setText(R.id.item_content, poem.getContent());
    }
}
