/*
 * Immutable audio rendition that exposes its fields both directly and through the Quality getters;
 * equality compares all four fields.
 */
package com.bitmovin.player.api.media.audio.quality;

import com.bitmovin.player.api.media.Quality;

import java.util.Objects;

/**
 * An audio rendition: id, label, bitrate in bits per second and codec.
 */
public final class AudioQuality implements Quality {
    public final String id;
    public final String label;
    public final int bitrate;
    public final String codec;

    /**
     * Bitrate comes first here, though the fields list id first: new AudioQuality(128000, "a1",
     * "128k", "mp4a.40.2") gives bitrate 128000 and id a1.
     */
    public AudioQuality(int bitrate, String id, String label, String codec) {
        this.id = id;
        this.label = label;
        this.bitrate = bitrate;
        this.codec = codec;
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
        if (!(other instanceof AudioQuality)) {
            return false;
        }
        AudioQuality quality = (AudioQuality) other;
        return Objects.equals(id, quality.id) && Objects.equals(label, quality.label) && bitrate == quality.bitrate
                && Objects.equals(codec, quality.codec);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals uses, so equal qualities hash alike; both
        // methods accept a null id, label or codec.
        return Objects.hash(id, label, bitrate, codec);
    }

    @Override
    public String toString() {
        return "AudioQuality(id=" + id + ", label=" + label + ", bitrate=" + bitrate + ", codec=" + codec + ")";
    }
}
