/*
 * Forwards a YoYo animator callback to one of two static VisualAnimationManager handlers, passing
 * along the manager and target fixed at construction.
 */
package sdk.pendo.io.actions;

import android.animation.Animator;

import external.sdk.pendo.io.yoyo.YoYo;
import sdk.pendo.io.animation.AnimationTarget;

public final class VisualAnimationCallback implements YoYo.AnimatorCallback {

    // Picks which VisualAnimationManager callback this instance forwards to
    public final int kind;
    public final VisualAnimationManager manager;
    public final AnimationTarget target;

    public VisualAnimationCallback(VisualAnimationManager manager, AnimationTarget target, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public void call(Animator animator) {
        switch (kind) {
            case 0:
                // The animator given to call is passed through together with the stored manager
                // and target.
                VisualAnimationManager.onAnimationStarted(manager, target, animator);
                return;
            // Every kind other than 0, including negative values, reaches onAnimationEnded.
            default:
                VisualAnimationManager.onAnimationEnded(manager, target, animator);
                return;
        }
    }
}
