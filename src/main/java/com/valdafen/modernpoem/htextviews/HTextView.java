/*
 * Abstract base for animated text views. Subclasses implement animateText and call the listener
 * stored here when their animation ends.
 */
package com.valdafen.modernpoem.htextviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text with an animation and tells the listener when it ends.
 */
public abstract class HTextView extends TextView {
    /**
     * May be null, so subclasses check it before calling.
     */
    protected AnimationListener animationListener;

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void animateText(CharSequence text);

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }
}
