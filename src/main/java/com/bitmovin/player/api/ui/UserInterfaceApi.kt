/*
 * Declares getters plus enter and exit pairs for fullscreen and picture-in-picture, and reports
 * whether picture-in-picture can be entered at all.
 */
package com.bitmovin.player.api.ui

/**
 * Control of the player view's presentation: fullscreen and picture-in-picture mode.
 */
interface UserInterfaceApi {
    val isFullscreen: Boolean
    val isPictureInPicture: Boolean
    val isPictureInPictureAvailable: Boolean

    fun enterFullscreen()
    fun exitFullscreen()
    fun enterPictureInPicture()
    fun exitPictureInPicture()
}
