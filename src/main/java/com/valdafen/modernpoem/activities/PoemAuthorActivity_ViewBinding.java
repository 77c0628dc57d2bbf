/*
 * Connects PoemAuthorActivity's five bound view fields to the views with matching ids, and
 * releases them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given source view. Each lookup goes through findRequiredViewAsType,
 * which fails if a view is missing or has another type. unbind nulls the same five fields, and the
 * activity's cloud callback checks one of them before touching the UI.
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

public class PoemAuthorActivity_ViewBinding implements Unbinder {
  private PoemAuthorActivity target;

  @UiThread
  public PoemAuthorActivity_ViewBinding(PoemAuthorActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoemAuthorActivity_ViewBinding(PoemAuthorActivity target, View source) {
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
    PoemAuthorActivity target = this.target;
    // unbind may run only once: clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
