/*
 * Adapter for poem collections: each row shows the collection's name, its owner's name and a count
 * line.
 */
package com.valdafen.modernpoem.adapters;

import android.content.Context;

import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.adapters.commadapter.CommonAdapter;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.models.Poetry;

import java.util.List;

/**
 * 诗集列表：名字、所有者、诗的数目
 */
public class PoetryAdapter extends CommonAdapter<Poetry> {

    public PoetryAdapter(Context context, int layoutId, List<Poetry> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolderHelper helper, Poetry poetry, int position) {
        // The count line reads 共N首; for example, 12 poems give 共12首.
        helper.setText(R.id.item_title, poetry.getName())
                .setText(R.id.item_author, poetry.getAuthorName())
                .setText(R.id.item_content, "共" + poetry.getpoemsCount() + "首");
    }
}
