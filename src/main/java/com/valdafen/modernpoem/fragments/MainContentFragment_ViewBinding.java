/*
 * Binds a MainContentFragment's view fields from an inflated source view and later releases them.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. unbind drops the binding's reference to the fragment and nulls the same fields, so it
 * must follow construction and may run only once per instance.
 */
package com.valdafen.modernpoem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdafen.modernpoem.R;

public class MainContentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private MainContentFragment target;

  @UiThread
  public MainContentFragment_ViewBinding(MainContentFragment target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or it has another type, Butter
    // Knife throws an exception naming the quoted field, so the layout must hold all thirteen ids.
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainRoot'", RelativeLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'menu'", ImageView.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.main_love, "field 'love'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'search'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.main_refresh, "field 'refresh'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.main_share, "field 'share'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    target.poemContent = Utils.findRequiredViewAsType(source, R.id.poem_content, "field 'poemContent'", TextView.class);
    target.poemLine = Utils.findRequiredViewAsType(source, R.id.poem_contentLine, "field 'poemLine'", LinearLayout.class);
    target.poemTitle = Utils.findRequiredViewAsType(source, R.id.poem_Title, "field 'poemTitle'", TextView.class);
    target.poemAuthor = Utils.findRequiredViewAsType(source, R.id.poem_author, "field 'poemAuthor'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollingView = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'scrollingView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentFragment target = this.target;
    // A second call fails here instead of silently repeating, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops keeping the fragment reachable.
    this.target = null;

    // Nulls the same thirteen fields the constructor set, in the same order, so the fragment holds
    // no views after unbind.
    target.mainRoot = null;
    target.menu = null;
    target.love = null;
    target.search = null;
    target.refresh = null;
    target.share = null;
    target.shareView = null;
    target.poemContent = null;
    target.poemLine = null;
    target.poemTitle = null;
    target.poemAuthor = null;
    target.smartRefreshLayout = null;
    target.scrollingView = null;
  }
}
