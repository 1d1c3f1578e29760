/*
 * Toggles the end icon of the owner's layout around an animation. Mode 0 makes the icon visible as
 * the animation starts, and mode 1 hides it once the animation ends, so the icon is on screen
 * while the animation runs.
 */
package ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {

    public final int mode;

    public final ChannelMapper owner;

    public AnimatorStateListener(ChannelMapper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                owner.layout.setEndIconVisible(false);
                break;
            // Any other mode keeps the adapter's empty behavior.
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                owner.layout.setEndIconVisible(true);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
