/*
 * Builds the view that shows ads: a black, initially invisible AspectRatioFrameLayout holding a
 * SurfaceView whose holder becomes the player's video surface. The player gets an ad playback
 * callback and first-frame and video-size listeners at construction, and dispose removes them
 * again. setViewGroup moves the layout from one parent to another, and postVisibility queues the
 * visibility change on the layout's UI thread.
 */
package com.bitmovin.player.core.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bitmovin.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.playback.ForwardingPlayer
import handlers.RenderFirstFrameHandler
import handlers.SurfaceVisibilityRunnable
import handlers.VideoSizeChangedHandler

internal class AdSurfaceView(
    context: Context,
    private val player: ForwardingPlayer,
    viewGroup: ViewGroup?,
) : AdEventSource, Disposable {

    /**
     * This is internal so that the handlers built from this instance can reach the layout.
     */
    internal val layout = AspectRatioFrameLayout(context)
    private val surfaceView = SurfaceView(context)
    private val callback = AdPlaybackListener(this)
    private val renderFirstFrameHandler = RenderFirstFrameHandler(this)
    private val videoSizeChangedHandler = VideoSizeChangedHandler(this)

    private var viewGroup: ViewGroup? = viewGroup

    init {
        layout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        )

        // The layout stays hidden until a visibility change is posted through postVisibility.
        layout.visibility = View.INVISIBLE
        layout.setBackgroundColor(Color.BLACK)

        surfaceView.visibility = View.VISIBLE
        // Media-overlay Z order places this surface above another SurfaceView in the same window
        // while keeping it below the window itself.
        surfaceView.setZOrderMediaOverlay(true)
        layout.addView(surfaceView)

        player.setSurfaceHolder(surfaceView.holder)

        player.addVideoAdPlayerCallback(callback)
        player.addOnListener(PlayerEvent.RenderFirstFrame::class, renderFirstFrameHandler)
        player.addOnListener(PlayerEvent.VideoSizeChanged::class, videoSizeChangedHandler)

        setViewGroup(viewGroup)
    }

    override fun dispose() {
        // The callback is removed by assigning a collection without it, the opposite of
        // addVideoAdPlayerCallback in init.
        player.videoAdPlayerCallbacks = player.videoAdPlayerCallbacks - callback
        player.removeListener(PlayerEvent.RenderFirstFrame::class, renderFirstFrameHandler)
        player.removeListener(PlayerEvent.VideoSizeChanged::class, videoSizeChangedHandler)

        // Detaching through setViewGroup also clears the old parent's background before the child
        // views are removed.
        setViewGroup(null)
        layout.removeAllViews()
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        // The old parent is cleaned up first, so passing the same group again removes the layout
        // and adds it back.
        this.viewGroup?.setBackgroundColor(Color.TRANSPARENT)
        this.viewGroup?.removeView(layout)
        this.viewGroup = viewGroup
        viewGroup?.addView(layout)
    }

    fun postVisibility(visible: Boolean) {
        // The runnable runs later on the layout's UI thread, so callers on other threads can use
        // this method.
        layout.post(SurfaceVisibilityRunnable(visible, this))
    }
}
