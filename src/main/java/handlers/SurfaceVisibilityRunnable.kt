/*
 * INVISIBLE rather than GONE, so a hidden layout keeps its size and place in its parent.
 */
package handlers

import android.view.View
import com.bitmovin.player.core.ads.AdSurfaceView

/** Shows or hides the ad surface's layout on its UI thread. */
internal class SurfaceVisibilityRunnable(private val visible: Boolean, private val view: AdSurfaceView) : Runnable {
    override fun run() {
        view.layout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
