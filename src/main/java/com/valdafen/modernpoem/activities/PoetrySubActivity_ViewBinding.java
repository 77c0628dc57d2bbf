/*
 * Binds the toolbar's back container and title view by id from the decor view or a given root, and
 * sets both to null on unbind. A missing or mistyped view makes the lookup fail at bind time.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class PoetrySubActivity_ViewBinding implements Unbinder {
  private PoetrySubActivity target;

  @UiThread
  public PoetrySubActivity_ViewBinding(PoetrySubActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetrySubActivity_ViewBinding(PoetrySubActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetrySubActivity target = this.target;
    // The first unbind clears target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
  }
}
