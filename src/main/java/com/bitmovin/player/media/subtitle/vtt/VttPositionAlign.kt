/*
 * Lists the position alignments. VttPropertiesSerializer writes each value and reads back the
 * entry whose value matches.
 */
package com.bitmovin.player.media.subtitle.vtt

/**
 * The alignment part of the WebVTT `position` cue setting; [value] is its text in a cue.
 */
enum class VttPositionAlign(val value: String) {
    LineLeft("line-left"),
    Center("center"),
    LineRight("line-right"),
    Auto("auto"),
}
