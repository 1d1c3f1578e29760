/*
 * Holds one subtitle cue as the renderer draws it: text, HTML or bitmap content, plus placement
 * values whose meaning depends on the enum stored beside each one. Every field except end is
 * final, so a cue's content and layout are fixed when it is built and only its end time is filled
 * in later. Each enum has TypeUnset for values the source left out.
 */
package com.bitmovin.player.api.media.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A subtitle cue as shown: its text (plain and as HTML) or image, and where it is placed. Line,
 * position and size are fractions of the viewport (or a line number for
 * {@link LineType#LineTypeNumber}); -Float.MAX_VALUE marks an unset value.
 */
public final class Cue {
    /**
     * How {@link #line} is meant.
     */
    public enum LineType {
        TypeUnset,
        LineTypeFraction,
        LineTypeNumber
    }

    /**
     * Which part of the cue box sits at the line or position.
     */
    public enum AnchorType {
        TypeUnset,
        AnchorTypeStart,
        AnchorTypeMiddle,
        AnchorTypeEnd
    }

    /**
     * The direction of vertical text.
     */
    public enum VerticalType {
        TypeUnset,
        VerticalTypeLeftToRight,
        VerticalTypeRightToLeft
    }

    public final double start;
    /**
     * The end is not known while the cue is shown; it stays open (Double.MAX_VALUE) until set.
     */
    public double end = Double.MAX_VALUE;
    public final String text;
    public final String html;
    public final Bitmap image;
    public final Layout.Alignment textAlignment;
    /**
     * Read together with lineType: under LineTypeFraction 0.5 means half the viewport, under
     * LineTypeNumber 2 means line number 2, and lineAnchor chooses which part of the cue box sits
     * there.
     */
    public final float line;
    public final LineType lineType;
    public final AnchorType lineAnchor;
    /**
     * A fraction of the viewport, read together with positionAnchor; for example, 0.1 with
     * AnchorTypeStart puts the start of the box at one tenth.
     */
    public final float position;
    public final AnchorType positionAnchor;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final VerticalType verticalType;

    public Cue(double start, String text, String html, Bitmap image, Layout.Alignment textAlignment, float line,
            LineType lineType, AnchorType lineAnchor, float position, AnchorType positionAnchor, float size,
            float bitmapHeight, boolean windowColorSet, int windowColor, VerticalType verticalType) {
        this.start = start;
        this.text = text;
        this.html = html;
        this.image = image;
        this.textAlignment = textAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
    }
}
