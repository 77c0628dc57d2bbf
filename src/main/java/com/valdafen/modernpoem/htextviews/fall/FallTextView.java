/*
 * animateText sets the new text at once, then moves the view down from two text heights above to
 * its place with a bounce over 600 ms. When the fall ends, it tells the listener.
 */
package com.valdafen.modernpoem.htextviews.fall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import com.valdafen.modernpoem.htextviews.HTextView;

/**
 * The text drops into place from above.
 */
public class FallTextView extends HTextView {

    public FallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void animateText(CharSequence text) {
        setText(text);
        // The start offset is twice the text size in px; with 40 px text, the view begins 80 px
        // up.
        ObjectAnimator fall = ObjectAnimator.ofFloat(this, "translationY", -getTextSize() * 2, 0);
        fall.setInterpolator(new BounceInterpolator());
        fall.setDuration(600);
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(FallTextView.this);
                }
            }
        });
        fall.start();
    }
}
