/*
 * Fills the five view fields of the collection list screen by id from the decor view or a given
 * root, and clears them on unbind. Utils.findRequiredViewAsType fails if any id is missing or the
 * view has another type, so all five must exist in the layout. Once unbind has run, the activity's
 * fetch callback sees a null refresh layout and stops.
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

public class PoetryListActivity_ViewBinding implements Unbinder {
  private PoetryListActivity target;

  @UiThread
  public PoetryListActivity_ViewBinding(PoetryListActivity target) {
    // Without a root argument, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetryListActivity_ViewBinding(PoetryListActivity target, View source) {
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
    PoetryListActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
