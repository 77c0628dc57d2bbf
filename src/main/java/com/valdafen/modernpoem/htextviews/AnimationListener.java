/*
 * Callback an HTextView fires when its text animation finishes.
 */
package com.valdafen.modernpoem.htextviews;

public interface AnimationListener {
    void onAnimationEnd(HTextView hTextView);
}
