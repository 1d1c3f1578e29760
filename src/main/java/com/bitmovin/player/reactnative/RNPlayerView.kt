/*
 * A FrameLayout subclass created from a Context alone. Its companion holds the compile-time
 * constant y0, which is 0, so Kotlin and Java callers get the value inlined.
 */
package com.bitmovin.player.reactnative

import android.content.Context
import android.widget.FrameLayout

/**
 * The React Native player view: the frame that React Native lays out and that hosts the player's
 * view. React Native does not lay out native children on its own, so a global layout listener
 * (view.layout.LayoutChangeListener, kind 0) asks it to lay out again.
 */
class RNPlayerView(context: Context) : FrameLayout(context) {
    companion object {
        /** The view's id (release-build constant read by its layout listeners). */
        const val y0: Int = 0
    }
}
