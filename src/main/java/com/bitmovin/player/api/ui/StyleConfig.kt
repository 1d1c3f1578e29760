package com.bitmovin.player.api.ui

/**
 * Settings of the player's user interface: whether the web UI is used ([ux]), the stylesheet and
 * script it loads, an optional extra stylesheet, whether the first frame stays hidden until
 * playback starts, and how the video is scaled.
 */
data class StyleConfig @JvmOverloads constructor(
    @JvmField val ux: Boolean = true,
    @JvmField val css: String = "file:///android_asset/bitmovinplayer-ui.css",
    @JvmField val supplementalCss: String? = null,
    @JvmField val js: String = "file:///android_asset/bitmovinplayer-ui.js",
    @JvmField val hideFirstFrame: Boolean = false,
    @JvmField val scalingMode: ScalingMode = ScalingMode.Fit,
)
