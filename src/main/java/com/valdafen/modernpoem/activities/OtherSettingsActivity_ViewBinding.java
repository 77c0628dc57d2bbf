/*
 * Binds the title and back views of OtherSettingsActivity to their fields through ButterKnife and
 * clears them on unbind. The log-off button is not part of this binding.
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

public class OtherSettingsActivity_ViewBinding implements Unbinder {
  private OtherSettingsActivity target;

  @UiThread
  public OtherSettingsActivity_ViewBinding(OtherSettingsActivity target) {
    // Uses the decor view, so it depends on the content view being set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingsActivity_ViewBinding(OtherSettingsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherSettingsActivity target = this.target;
    // Throws if unbind has already run, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
  }
}
