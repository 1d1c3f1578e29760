/*
 * Maps the layout fields of a subtitle Cue onto a VttProperties value in one static pass:
 * fractions are scaled by 100 into percentages, e.g. position 0.5 becomes 50, the -Float.MAX_VALUE
 * marker turns into auto or default values, and anchor, vertical and text alignment values become
 * their Vtt counterparts.
 */
package com.bitmovin.player.core.serializers;

import android.text.Layout;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.media.subtitle.vtt.VttAlign;
import com.bitmovin.player.media.subtitle.vtt.VttLine;
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign;
import com.bitmovin.player.media.subtitle.vtt.VttPosition;
import com.bitmovin.player.media.subtitle.vtt.VttPositionAlign;
import com.bitmovin.player.media.subtitle.vtt.VttProperties;
import com.bitmovin.player.media.subtitle.vtt.VttVertical;

public final class CueConverter {
    public static final VttProperties toVttProperties(Cue cue) {
        VttLine vttLine;
        Cue.LineType lineType;
        VttPositionAlign vttPositionAlign;
        VttVertical vttVertical;
        VttLineAlign vttLineAlign;
        // -3.4028235E38f (-Float.MAX_VALUE) marks an unset value
        float f = cue.position;
        VttPosition vttPosition = f == -3.4028235E38f ? VttPosition.Auto.INSTANCE : new VttPosition.PositionValue(f * 100);
        Cue.VerticalType verticalType = cue.verticalType;
        if (verticalType != null) {
            // Mapping goes by ordinal, so it depends on the declaration order of Cue.VerticalType:
            // 1 gives LeftToRight, 2 gives RightToLeft, any other ordinal or a null type gives
            // Unset.
            int ordinal = verticalType.ordinal();
            if (ordinal != 1) {
                vttVertical = ordinal != 2 ? VttVertical.Unset : VttVertical.RightToLeft;
            } else {
                vttVertical = VttVertical.LeftToRight;
            }
        } else {
            vttVertical = VttVertical.Unset;
        }
        float f2 = cue.line;
        lineType = cue.lineType;
        if (f2 == -3.4028235E38f) {
            vttLine = VttLine.Auto.INSTANCE;
        } else {
            // A LineTypeNumber line is kept as given, so -2 stays -2; any other line type, null
            // included, is scaled as a fraction, so 0.9 becomes 90.
            if (lineType == Cue.LineType.LineTypeNumber) {
                vttLine = new VttLine.LineValue(f2);
            } else {
                vttLine = new VttLine.LineValue(f2 * 100);
            }
        }
        // lineAnchor is consulted only for fraction lines; by ordinal, 1 gives Start, 2 Center, 3
        // End, and everything else Start.
        if (lineType == Cue.LineType.LineTypeFraction) {
            Cue.AnchorType anchorType = cue.lineAnchor;
            if (anchorType != null) {
                int ordinal2 = anchorType.ordinal();
                if (ordinal2 != 1) {
                    vttLineAlign = ordinal2 != 2 ? ordinal2 != 3 ? VttLineAlign.Start : VttLineAlign.End : VttLineAlign.Center;
                } else {
                    vttLineAlign = VttLineAlign.Start;
                }
            } else {
                vttLineAlign = VttLineAlign.Start;
            }
        } else {
            vttLineAlign = VttLineAlign.Start;
        }
        float f3 = cue.size;
        // An unset size becomes 100; a size of 0.8 becomes 80.
        float f4 = f3 == -3.4028235E38f ? 100.0f : f3 * 100;
        Layout.Alignment alignment = cue.textAlignment;
        VttAlign vttAlign = alignment == null ? VttAlign.Center : alignment == Layout.Alignment.ALIGN_NORMAL ? VttAlign.Start : alignment == Layout.Alignment.ALIGN_OPPOSITE ? VttAlign.End : VttAlign.Center;
        Cue.AnchorType anchorType2 = cue.positionAnchor;
        if (anchorType2 != null) {
            int ordinal3 = anchorType2.ordinal();
            if (ordinal3 != 1) {
                // Position anchor ordinals 1, 2 and 3 give LineLeft, Center and LineRight; any
                // other ordinal or null gives Auto.
                vttPositionAlign = ordinal3 != 2 ? ordinal3 != 3 ? VttPositionAlign.Auto : VttPositionAlign.LineRight : VttPositionAlign.Center;
            } else {
                vttPositionAlign = VttPositionAlign.LineLeft;
            }
        } else {
            vttPositionAlign = VttPositionAlign.Auto;
        }
        // The fourth argument is true only for LineTypeNumber, the same test that left the line
        // value unscaled.
        return new VttProperties(vttVertical, vttLine, vttLineAlign, lineType == Cue.LineType.LineTypeNumber, f4, vttAlign, vttPosition, vttPositionAlign);
    }
}
