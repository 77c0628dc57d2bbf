/*
 * Defines a contract for objects that supply the animators to run on a given view.
 */
package com.valdafen.modernpoem.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
