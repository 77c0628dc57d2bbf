/*
 * Connects PoemWordActivity's ten bound view fields to the views with matching ids, and releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given source view. Every lookup uses findRequiredViewAsType, which
 * fails at bind time if an id is missing or has another type. unbind nulls the same ten fields, so
 * the activity must not touch its views after that call.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class PoemWordActivity_ViewBinding implements Unbinder {
  private PoemWordActivity target;

  @UiThread
  public PoemWordActivity_ViewBinding(PoemWordActivity target) {
    // The decor view is the root of the whole window, so every id in activity_poem_word can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoemWordActivity_ViewBinding(PoemWordActivity target, View source) {
    this.target = target;

    // Each field is cast to the type given here, so changing a view's type in the layout means
    // changing it in this file and in the activity.
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.pw_bg, "field 'mainRoot'", RelativeLayout.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.po_go, "field 'go'", ImageView.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.po_love, "field 'love'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.po_share, "field 'share'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.po_edit, "field 'edit'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.po_back, "field 'back'", ImageView.class);
    target.poemLine = Utils.findRequiredViewAsType(source, R.id.poem_contentLine, "field 'poemLine'", LinearLayout.class);
    target.poemTitle = Utils.findRequiredViewAsType(source, R.id.poem_Title, "field 'poemTitle'", TextView.class);
    target.poemAuthor = Utils.findRequiredViewAsType(source, R.id.poem_author, "field 'poemAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoemWordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRoot = null;
    target.go = null;
    target.love = null;
    target.share = null;
    target.shareView = null;
    target.edit = null;
    target.back = null;
    target.poemLine = null;
    target.poemTitle = null;
    target.poemAuthor = null;
  }
}
