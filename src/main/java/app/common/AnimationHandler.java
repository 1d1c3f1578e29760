/*
 * Callbacks for one animator's lifecycle; an implementer receives the Animator only on start.
 */
package app.common;

import android.animation.Animator;

/** Told of an animation's start, cancel, end, and completion (an end that no cancel came before). */
public interface AnimationHandler {
    void onAnimationStarted(Animator animator);

    void onAnimationCancelled();

    void onAnimationEnded();

    void onAnimationCompleted();
}
