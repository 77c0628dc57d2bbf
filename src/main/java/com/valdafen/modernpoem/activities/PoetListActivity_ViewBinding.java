/*
 * Fills the activity's five view fields by id from a root view, by default the window's decor
 * view, and sets them back to null on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the view is missing or has another type, so the
 * layout must contain all five ids. The fetch callback in the activity checks smartRefreshLayout
 * for null for exactly this reason.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdafen.modernpoem.R;

public class PoetListActivity_ViewBinding implements Unbinder {
  private PoetListActivity target;

  @UiThread
  public PoetListActivity_ViewBinding(PoetListActivity target) {
    // The one-argument form searches the whole window, which includes the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetListActivity_ViewBinding(PoetListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cate_recy, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetListActivity target = this.target;
    // Clearing target on the first call makes any later call throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
