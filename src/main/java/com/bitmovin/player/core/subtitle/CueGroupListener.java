/*
 * Converts each group of Media3 cues the player reports into SDK Cue objects and announces them
 * through the controller's event emitter. Each call first emits CueExit for every cue kept from
 * the previous call, then builds each new cue, stores it in the controller's pendingCues and emits
 * CueEnter, so the list holds the cues of the last group handled. Layout codes are mapped to SDK
 * enums, unset dimensions get defaults, and text is also written out as escaped HTML. Once the
 * controller is disposed, calls return before touching the list or emitting anything.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.core.exoplayer.PlayerListenerAdapter;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.ArrayList;

public final class CueGroupListener extends PlayerListenerAdapter {
    public final CueTrackController controller;

    public CueGroupListener(CueTrackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCues(CueGroup cues) {
        ci.c.r(cues, "cues");
        CueTrackController controller = this.controller;
        if (controller.disposed) {
            return;
        }
        ArrayList<Cue> pendingCues = controller.pendingCues;
        EventEmitter2 eventEmitter = controller.eventEmitter;
        // Always takes index 0, so exits follow entry order; each pass shrinks the list by one
        // until it is empty.
        while (!pendingCues.isEmpty()) {
            Cue oldCue = pendingCues.get(0);
            ci.c.r(oldCue, "cue");
            pendingCues.remove(oldCue);
            eventEmitter.emit(new PlayerEvent.CueExit(oldCue));
        }
        Iterable media3Cues = cues.cues;
        // With a null cue list the old cues are still exited; only the enter step is skipped.
        if (media3Cues == null) {
            return;
        }
        // Read once, so every cue of this group gets the same playback time as its first
        // constructor argument.
        double it = ((Number) controller.store.getStore().playbackTime.getValue()).doubleValue();
        for (com.bitmovin.media3.common.text.Cue media3Cue : (Iterable<com.bitmovin.media3.common.text.Cue>) media3Cues) {
            float line = media3Cue.line;
            int media3LineType = media3Cue.lineType;
            // Media3 code 0 maps to fraction, 1 to number, anything else to TypeUnset.
            Cue.LineType lineType = media3LineType != 0
                    ? media3LineType != 1 ? Cue.LineType.TypeUnset : Cue.LineType.LineTypeNumber
                    : Cue.LineType.LineTypeFraction;
            int media3LineAnchor = media3Cue.lineAnchor;
            // Anchor codes map 0 to start, 1 to middle, 2 to end, otherwise TypeUnset; position
            // anchors use the same mapping.
            Cue.AnchorType lineAnchor = media3LineAnchor != 0
                    ? media3LineAnchor != 1 ? media3LineAnchor != 2 ? Cue.AnchorType.TypeUnset : Cue.AnchorType.AnchorTypeEnd
                    : Cue.AnchorType.AnchorTypeMiddle : Cue.AnchorType.AnchorTypeStart;
            int media3PositionAnchor = media3Cue.positionAnchor;
            Cue.AnchorType positionAnchor = media3PositionAnchor != 0
                    ? media3PositionAnchor != 1 ? media3PositionAnchor != 2 ? Cue.AnchorType.TypeUnset : Cue.AnchorType.AnchorTypeEnd
                    : Cue.AnchorType.AnchorTypeMiddle : Cue.AnchorType.AnchorTypeStart;
            // -3.4028235E38F marks an unset dimension
            if (line == -3.4028235E38F) {
                // An unset line also overrides the mapped type and anchor: the cue sits at
                // fraction 0.85 with the middle default anchor.
                lineAnchor = SubtitleDefaults.DEFAULT_CUE_LINE_ANCHOR;
                lineType = Cue.LineType.LineTypeFraction;
                line = 0.85F;
            }
            float position = media3Cue.position;
            if (position == -3.4028235E38F) {
                positionAnchor = SubtitleDefaults.DEFAULT_CUE_POSITION_ANCHOR;
                // An unset position likewise becomes 0.5 with the middle default anchor.
                position = 0.5F;
            }
            float size = media3Cue.size;
            // Size defaults to full width only when the cue carries a bitmap; text cues keep
            // the unset value.
            if (media3Cue.bitmap != null && size == -3.4028235E38F) {
                size = 1.0F;
            }
            CharSequence media3Text = media3Cue.text;
            String text = media3Text != null ? media3Text.toString() : null;
            String html = null;
            if (text != null) {
                // escape the text as HTML, keeping runs of spaces visible
                StringBuilder builder = new StringBuilder();
                boolean previousWasSpace = false;
                for (char c : text.toCharArray()) {
                    if (c == ' ') {
                        // The first space of a run stays literal; the second is preceded by
                        // &nbsp;, so "a   b" becomes "a &nbsp;  b".
                        if (!previousWasSpace) {
                            previousWasSpace = true;
                        } else {
                            builder.append("&nbsp;");
                            previousWasSpace = false;
                        }
                    } else {
                        // Any other character, tab included, ends a space run, so a space right
                        // after a tab stays literal.
                        previousWasSpace = false;
                    }
                    // Characters at or above 0x80 become numeric entities, for example 'é' gives
                    // "&#233;".
                    builder.append(c == '<' ? "&lt;"
                            : c == '>' ? "&gt;"
                            : c == '&' ? "&amp;"
                            : c == '"' ? "&quot;"
                            : c == '\n' ? "<br>"
                            : c == '\t' ? "&nbsp; &nbsp; &nbsp;"
                            : c < '\u0080' ? String.valueOf(c) : "&#" + (int) c + ";");
                }
                html = builder.toString();
            }
            int media3VerticalType = media3Cue.verticalType;
            // Vertical code 1 maps to right-to-left and 2 to left-to-right, otherwise TypeUnset.
            Cue.VerticalType verticalType = media3VerticalType != 1
                    ? media3VerticalType != 2 ? Cue.VerticalType.TypeUnset : Cue.VerticalType.VerticalTypeLeftToRight
                    : Cue.VerticalType.VerticalTypeRightToLeft;
            Cue sdkCue = new Cue(it, text, html, media3Cue.bitmap, media3Cue.textAlignment, line, lineType, lineAnchor, position,
                    positionAnchor, size, media3Cue.bitmapHeight, media3Cue.windowColorSet, media3Cue.windowColor, verticalType);
            // Stored before CueEnter is emitted; the next onCues call emits its CueExit.
            pendingCues.add(sdkCue);
            eventEmitter.emit(new PlayerEvent.CueEnter(sdkCue));
        }
    }
}
