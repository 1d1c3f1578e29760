/*
 * Relays an Animator's start, cancel and end callbacks to one AnimationHandler. It adds a
 * completed signal that fires only when the run ended without a cancel.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final AnimationHandler handler;

    public AnimationStateListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        this.handler.onAnimationCancelled();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationHandler animationHandler = this.handler;
        animationHandler.onAnimationEnded();
        // Animator calls cancel before end, so the flag set there suppresses completion.
        if (!this.cancelled) {
            animationHandler.onAnimationCompleted();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.handler.onAnimationStarted(animator);
        this.cancelled = false;
    }
}
