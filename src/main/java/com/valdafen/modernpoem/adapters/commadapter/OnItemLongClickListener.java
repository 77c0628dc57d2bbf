/*
 * Row long-press callback; returning true consumes the long press.
 */
package com.valdafen.modernpoem.adapters.commadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener {
    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
