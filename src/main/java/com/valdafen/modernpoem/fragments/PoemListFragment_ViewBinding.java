/*
 * ButterKnife binding for PoemListFragment. The constructor finds the list, the refresh layout and
 * the empty text in the inflated view and assigns them to the fragment's fields. unbind sets those
 * fields back to null.
 */
package com.valdafen.modernpoem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdafen.modernpoem.R;

/**
 * Binds the list, its refresh layout and the empty text of PoemListFragment's layout.
 */
public class PoemListFragment_ViewBinding implements Unbinder {
  private PoemListFragment target;

  @UiThread
  public PoemListFragment_ViewBinding(PoemListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cate_recy, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoemListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.empty = null;
  }
}
