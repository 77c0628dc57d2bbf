/*
 * Row click callback from CommonAdapter, given the row's item, its adapter position and its
 * holder.
 */
package com.valdafen.modernpoem.adapters.commadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position, ViewHolderHelper helper);
}
