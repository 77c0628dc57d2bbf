/*
 * Stores only the Context given at construction and defines no behavior.
 */
package com.valdafen.modernpoem.presenters;

import android.content.Context;

public class MenuPresenter {

    private Context context;

    public MenuPresenter(Context context) {
        this.context = context;
    }
}
