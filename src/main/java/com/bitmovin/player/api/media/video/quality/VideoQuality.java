/*
 * Immutable video rendition that exposes its fields directly and through the Quality getters;
 * equality covers all seven fields and compares frame rate with Float.compare instead of ==.
 */
package com.bitmovin.player.api.media.video.quality;

import com.bitmovin.player.api.media.Quality;

import java.util.Objects;

/**
 * A video rendition: id, label, bitrate in bits per second, codec, frame rate and size in pixels.
 */
public final class VideoQuality implements Quality {
    public final String id;
    public final String label;
    public final int bitrate;
    public final String codec;
    public final float frameRate;
    public final int width;
    public final int height;

    /**
     * The argument order differs from AudioQuality: id comes first, bitrate third, and the size
     * last as width, then height.
     */
    public VideoQuality(String id, String label, int bitrate, String codec, float frameRate, int width, int height) {
        this.id = id;
        this.label = label;
        this.bitrate = bitrate;
        this.codec = codec;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public String getCodec() {
        return codec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoQuality)) {
            return false;
        }
        VideoQuality quality = (VideoQuality) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the boxed Float that Objects.hash hashes; for example, two qualities that both have
        // frameRate NaN are equal.
        return Objects.equals(id, quality.id) && Objects.equals(label, quality.label) && bitrate == quality.bitrate
                && Objects.equals(codec, quality.codec) && Float.compare(frameRate, quality.frameRate) == 0
                && width == quality.width && height == quality.height;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, bitrate, codec, frameRate, width, height);
    }

    @Override
    public String toString() {
        return "VideoQuality(id=" + id + ", label=" + label + ", bitrate=" + bitrate + ", codec=" + codec
                + ", frameRate=" + frameRate + ", width=" + width + ", height=" + height + ")";
    }
}
