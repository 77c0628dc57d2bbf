/*
 * Fills and clears the three toolbar view fields of MyProduceActivity through ButterKnife's
 * Unbinder contract. The constructor finds each id in a source view, and unbind sets the fields
 * back to null exactly once.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class MyProduceActivity_ViewBinding implements Unbinder {
  private MyProduceActivity target;

  @UiThread
  public MyProduceActivity_ViewBinding(MyProduceActivity target) {
    // Binds against the window's decor view, which holds the activity's whole content once that
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProduceActivity_ViewBinding(MyProduceActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw; the quoted name is only
    // used in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
    target.create_menu = Utils.findRequiredViewAsType(source, R.id.toobar_menu, "field 'create_menu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProduceActivity target = this.target;
    // A cleared target marks a binder that is already used, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.create_menu = null;
  }
}
