/** Stand-in for the guides SDK's animation manager: the target is shown when its animation starts, and the manager counts the animations that are running. */
package sdk.pendo.io.actions;

import android.animation.Animator;
import android.view.View;

import sdk.pendo.io.animation.AnimationTarget;

public class VisualAnimationManager {
    public int running;

    public static void onAnimationStarted(VisualAnimationManager manager, AnimationTarget target, Animator animator) {
        manager.running++;
        target.view.setVisibility(View.VISIBLE);
    }

    public static void onAnimationEnded(VisualAnimationManager manager, AnimationTarget target, Animator animator) {
        manager.running = Math.max(0, manager.running - 1);
    }
}
