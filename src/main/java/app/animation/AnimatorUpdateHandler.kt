/*
 * Drives one target per kind from each animation frame: kinds 0, 1 and 4 apply animatedValue as a
 * Float, 2 and 3 pass animatedFraction, and any other kind sets a window's status bar color from
 * an Int value. The target's type must match its kind, or the cast throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.Window
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.player.control.FractionCallback
import com.bitmovin.media3.ui.DefaultTimeBar
import fade.ProgressBarHolder
import progress.ProgressBarView

class AnimatorUpdateHandler(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val timeBar = target as DefaultTimeBar
                timeBar.U0 = animation.animatedValue as Float
                timeBar.invalidate(timeBar.f)
            }
            1 -> {
                val progressBarView = target as ProgressBarView
                val alpha = animation.animatedValue as Float
                // The value is scaled to 0–255 and truncated, so 0.5 gives 127, while fraction
                // keeps the unscaled value.
                progressBarView.trackView.alpha = (alpha * 255.0f).toInt()
                progressBarView.fraction = alpha
            }
            2 -> {
                val callback = target as FractionCallback
                (callback).onFraction(animation.animatedFraction)
            }
            3 -> {
                (target as DrawerArrowDrawable).progress = animation.animatedFraction
            }
            4 -> {
                val fadeContainer = target as ProgressBarHolder
                fadeContainer.view.alpha = animation.animatedValue as Float
            }
            else -> {
                (target as Window).statusBarColor = animation.animatedValue as Int
            }
        }
    }
}
