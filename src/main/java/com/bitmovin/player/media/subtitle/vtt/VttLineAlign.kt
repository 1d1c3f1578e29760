/*
 * Lists the line alignments, each with the keyword that VttPropertiesSerializer writes and matches
 * when reading.
 */
package com.bitmovin.player.media.subtitle.vtt

/**
 * The alignment part of the WebVTT `line` cue setting; [value] is its text in a cue.
 */
enum class VttLineAlign(val value: String) {
    Start("start"),
    Center("center"),
    End("end"),
}
