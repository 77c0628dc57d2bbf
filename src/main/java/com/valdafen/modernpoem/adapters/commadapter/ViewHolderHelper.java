/*
 * Row holder whose setText looks up a TextView by id and returns itself, so calls chain.
 */
package com.valdafen.modernpoem.adapters.commadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表行的 ViewHolder
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    public ViewHolderHelper(View itemView) {
        super(itemView);
    }

    /**
     * The id must name a TextView in this row, or the lookup or the cast throws.
     */
    public ViewHolderHelper setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
