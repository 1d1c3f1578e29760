/*
 * Maps each WebVTT text alignment to the keyword that VttPropertiesSerializer writes and matches.
 */
package com.bitmovin.player.media.subtitle.vtt

/**
 * The WebVTT `align` cue setting; [value] is its text in a cue.
 */
enum class VttAlign(val value: String) {
    Start("start"),
    Center("center"),
    End("end"),
}
