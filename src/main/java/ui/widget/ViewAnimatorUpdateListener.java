/*
 * Applies a running float animation to the owner's icon view: mode 0 uses the value as an equal X
 * and Y scale, and every other mode uses it as alpha.
 */
package ui.widget;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final ChannelMapper owner;

    public ViewAnimatorUpdateListener(ChannelMapper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        switch (mode) {
            case 0: {
                ProgressHolder holder = owner;
                // The animator must produce Float values; any other boxed type makes this cast
                // throw.
                final float scale = (float)anim.getAnimatedValue();
                holder.iconView.setScaleX(scale);
                holder.iconView.setScaleY(scale);
                break;
            }
            default: {
                ProgressHolder holder = owner;
                final float progress = (float)anim.getAnimatedValue();
                holder.iconView.setAlpha(progress);
                break;
            }
        }
    }
}
