/*
 * Binds the drawer menu's views for ButterKnife. The constructor looks up each view id in the
 * inflated layout and writes the view into the matching field of DrawerMenuFragment. unbind clears
 * those same fields exactly once. findRequiredViewAsType fails when an id is missing from the
 * layout or has another view type, so the layout and the fields must stay in step.
 */
package com.valdafen.modernpoem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class DrawerMenuFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  private DrawerMenuFragment target;

  @UiThread
  public DrawerMenuFragment_ViewBinding(DrawerMenuFragment target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the view is missing or
    // of the wrong type.
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menu_uiv, "field 'menuIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.menu_user, "field 'userName'", TextView.class);
    target.collecLine = Utils.findRequiredViewAsType(source, R.id.menu_collect, "field 'collecLine'", RelativeLayout.class);
    target.produceLine = Utils.findRequiredViewAsType(source, R.id.menu_produce, "field 'produceLine'", RelativeLayout.class);
    target.poetryLine = Utils.findRequiredViewAsType(source, R.id.menu_poetry, "field 'poetryLine'", RelativeLayout.class);
    target.poetLine = Utils.findRequiredViewAsType(source, R.id.menu_poet, "field 'poetLine'", RelativeLayout.class);
    target.themeLine = Utils.findRequiredViewAsType(source, R.id.menu_theme, "field 'themeLine'", RelativeLayout.class);
    target.menuBg = Utils.findRequiredViewAsType(source, R.id.menu_bg, "field 'menuBg'", RelativeLayout.class);
    target.collCount = Utils.findRequiredViewAsType(source, R.id.colle_count, "field 'collCount'", TextView.class);
    target.produceCount = Utils.findRequiredViewAsType(source, R.id.produce_count, "field 'produceCount'", TextView.class);
    target.themeBg = Utils.findRequiredViewAsType(source, R.id.theme_bg, "field 'themeBg'", TextView.class);
    target.fontLine = Utils.findRequiredViewAsType(source, R.id.menu_font, "field 'fontLine'", RelativeLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.menu_about, "field 'aboutUs'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'search'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerMenuFragment target = this.target;
    // A second call throws, so the fragment must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    // Each of the fourteen fields set in the constructor is nulled here; the fragment's callbacks
    // test for this null to detect that its views are gone.
    target.menuIv = null;
    target.userName = null;
    target.collecLine = null;
    target.produceLine = null;
    target.poetryLine = null;
    target.poetLine = null;
    target.themeLine = null;
    target.menuBg = null;
    target.collCount = null;
    target.produceCount = null;
    target.themeBg = null;
    target.fontLine = null;
    target.aboutUs = null;
    target.search = null;
  }
}
