/*
 * Read from StyleConfig.scalingMode, whose default is Fit.
 */
package com.bitmovin.player.api.ui

/**
 * How the video is fitted into its view: whole video inside the view, stretched to fill it, or
 * zoomed to fill it while keeping the aspect ratio.
 */
enum class ScalingMode {
    Fit,
    Stretch,
    Zoom,
}
