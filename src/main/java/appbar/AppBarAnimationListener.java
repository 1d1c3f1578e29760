/*
 * Forwards each frame of a ValueAnimator to an app bar and its scrim drawable, with the type given
 * at construction picking one of two animations. Type 0 treats the animated float as an alpha: it
 * applies it to the scrim and reports the scrim's tint at that alpha, with progress 0, to each
 * LiftOnScrollListener in the layout's G0 collection. Any other type treats the float as a
 * progress: it applies it to the scrim, and also to the layout's K0 drawable when that is a
 * ScrimDrawable. It then reports the progress and the scrim's resolved tint to the same listeners.
 */
package appbar;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

import shape.ScrimDrawable;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Branch selector for onAnimationUpdate: 0 runs the alpha path, every other value runs the
     * progress path.
     */
    public final int type;
    public final AppBarLayout appBarLayout;
    public final ScrimDrawable scrimDrawable;

    public AppBarAnimationListener(AppBarLayout appBarLayout, ScrimDrawable scrimDrawable, int i) {
        this.type = i;
        this.appBarLayout = appBarLayout;
        this.scrimDrawable = scrimDrawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        ScrimDrawable scrimDrawable = this.scrimDrawable;
        AppBarLayout appBarLayout = this.appBarLayout;
        switch (i) {
            case 0:
                int i2 = AppBarLayout.N0;
                appBarLayout.getClass();
                // The Float is truncated toward zero before use, so an animated 127.8 becomes
                // alpha 127.
                int alpha = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                scrimDrawable.setAlpha(alpha);
                Iterator it = appBarLayout.G0.iterator();
                while (it.hasNext()) {
                    AppBarLayout.LiftOnScrollListener listener = (AppBarLayout.LiftOnScrollListener) it.next();
                    ColorStateList colorStateList = scrimDrawable.state.colorList;
                    // Listeners are skipped when the scrim has no color list; otherwise each gets
                    // that list's default color with this frame's alpha.
                    if (colorStateList != null) {
                        listener.onUpdate(0.0f, colorStateList.withAlpha(alpha).getDefaultColor());
                    }
                }
                return;
            default:
                int i3 = AppBarLayout.N0;
                appBarLayout.getClass();
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                scrimDrawable.setProgress(value);
                Drawable drawable = appBarLayout.K0;
                // The second drawable follows the progress only when it is itself a ScrimDrawable;
                // other drawables are left as they are.
                if (drawable instanceof ScrimDrawable) {
                    ((ScrimDrawable) drawable).setProgress(value);
                }
                Iterator listenerIterator = appBarLayout.G0.iterator();
                while (listenerIterator.hasNext()) {
                    ((AppBarLayout.LiftOnScrollListener) listenerIterator.next()).onUpdate(value, scrimDrawable.getResolvedTintColor());
                }
                return;
        }
    }
}
