/*
 * Connects MyFontActivity's view fields to the views of its layout and disconnects them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in a source view and
 * writes the result into the matching field. unbind sets the same eight fields back to null and
 * leaves the binder unusable afterwards.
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

public class MyFontActivity_ViewBinding implements Unbinder {
  private MyFontActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set; otherwise the required lookups fail.
   */
  @UiThread
  public MyFontActivity_ViewBinding(MyFontActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFontActivity_ViewBinding(MyFontActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is of another type. The
    // quoted field name only appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
    target.Line0 = Utils.findRequiredViewAsType(source, R.id.fontLine0, "field 'Line0'", LinearLayout.class);
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.fontLine1, "field 'Line1'", LinearLayout.class);
    target.font0 = Utils.findRequiredViewAsType(source, R.id.font0, "field 'font0'", TextView.class);
    target.font1 = Utils.findRequiredViewAsType(source, R.id.font1, "field 'font1'", TextView.class);
    target.check0 = Utils.findRequiredViewAsType(source, R.id.fontcheck0, "field 'check0'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.fontcheck1, "field 'check1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFontActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.Line0 = null;
    target.Line1 = null;
    target.font0 = null;
    target.font1 = null;
    target.check0 = null;
    target.check1 = null;
  }
}
