/*
 * Load animation for list rows: two animators scale the view's x and y from 0.5 to 1.
 * CommonAdapter sets their duration and starts them.
 */
package com.valdafen.modernpoem.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The item grows from half size to full.
 */
public class ScaleInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        };
    }
}
