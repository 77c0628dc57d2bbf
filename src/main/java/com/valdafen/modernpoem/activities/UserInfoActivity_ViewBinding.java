/*
 * Binds UserInfoActivity's nine view fields to the views with matching ids under a root view, and
 * nulls them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through Utils.findRequiredViewAsType, which fails with a message
 * naming the field if the id is missing or the view is of another type. The layout must therefore
 * contain all nine ids.
 */
package com.valdafen.modernpoem.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdafen.modernpoem.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Must run after the activity's content view is set, since the decor view is searched for the
     * ids.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", LinearLayout.class);
        target.usertxt = Utils.findRequiredViewAsType(source, R.id.usertxt, "field 'usertxt'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
        target.logout = Utils.findRequiredViewAsType(source, R.id.logout_line, "field 'logout'", RelativeLayout.class);
        target.telLine = Utils.findRequiredViewAsType(source, R.id.tel_line, "field 'telLine'", RelativeLayout.class);
        target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", RelativeLayout.class);
        target.closeLine = Utils.findRequiredViewAsType(source, R.id.close_line, "field 'closeLine'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws rather than running
        // again. After unbind the activity's view fields are null and must not be used.
        this.target = null;

        target.title = null;
        target.back = null;
        target.usertxt = null;
        target.username = null;
        target.telnum = null;
        target.logout = null;
        target.telLine = null;
        target.nameLine = null;
        target.closeLine = null;
    }
}
