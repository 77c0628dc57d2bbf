/*
 * Binds SearchActivity's four view fields to the views with matching ids under a given root, and
 * nulls them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup goes through Utils.findRequiredViewAsType, which fails with an error naming
 * the field when an id is missing or the view has the wrong type.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clear'", ImageView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_Recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again. The nulled
        // editText is what SearchActivity's search callback checks for.
        this.target = null;

        target.editText = null;
        target.clear = null;
        target.cancel = null;
        target.recyclerView = null;
    }
}
