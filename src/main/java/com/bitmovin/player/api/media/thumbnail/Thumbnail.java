/*
 * Immutable description of one thumbnail as a region of an image: start and end bound its time
 * span in seconds, and x, y, width and height cut the region out of the image at uri. Equality
 * covers all eight fields.
 */
package com.bitmovin.player.api.media.thumbnail;

import android.net.Uri;

import java.util.Objects;

/**
 * One thumbnail: the time span it covers in seconds, the area (x, y, width, height) of the image
 * at uri that shows it, and the cue text it was read from.
 */
public final class Thumbnail {
    public final double start;
    public final double end;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final Uri uri;
    public final String text;

    /**
     * A region with x 320, y 0, width 160 and height 90 covers pixel columns 320 to 479 and rows 0
     * to 89 of the image.
     */
    public Thumbnail(double start, double end, int x, int y, int width, int height, Uri uri, String text) {
        this.start = start;
        this.end = end;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.uri = uri;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Thumbnail)) {
            return false;
        }
        Thumbnail thumbnail = (Thumbnail) other;
        return start == thumbnail.start && end == thumbnail.end && x == thumbnail.x && y == thumbnail.y
                && width == thumbnail.width && height == thumbnail.height
                && Objects.equals(uri, thumbnail.uri) && Objects.equals(text, thumbnail.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order.
        return Objects.hash(start, end, x, y, width, height, uri, text);
    }

    @Override
    public String toString() {
        return "Thumbnail(start=" + start + ", end=" + end + ", x=" + x + ", y=" + y + ", width=" + width
                + ", height=" + height + ", uri=" + uri + ", text=" + text + ")";
    }
}
