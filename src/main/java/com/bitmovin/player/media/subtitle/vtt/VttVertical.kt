/*
 * Lists the writing directions with the keywords that VttPropertiesSerializer writes. Unset is the
 * value used when reading finds no vertical element.
 */
package com.bitmovin.player.media.subtitle.vtt

/**
 * The WebVTT `vertical` cue setting; [value] is its text in a cue ("" when unset).
 */
enum class VttVertical(val value: String) {
    Unset(""),
    LeftToRight("lr"),
    RightToLeft("rl"),
}
