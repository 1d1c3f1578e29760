/*
 * Thumbnail track identified by url and id; label is always null and isDefault always false, and
 * equality reads only url and id.
 */
package com.bitmovin.player.api.media.thumbnail;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

import java.util.Objects;
import java.util.UUID;

/**
 * A track of thumbnails (a WebVTT file or a playlist of image tiles) at a url.
 */
public final class ThumbnailTrack extends Track {
    /**
     * A track with a generated id.
     */
    public ThumbnailTrack(String url) {
        // Each call draws a new random UUID, so two tracks made this way from the same url get
        // different ids and are unequal under equals.
        this(url, UUID.randomUUID().toString());
    }

    public ThumbnailTrack(String url, String id) {
        super(url, null, id, false, TrackType.Thumbnail);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbnailTrack)) {
            return false;
        }
        ThumbnailTrack track = (ThumbnailTrack) other;
        return Objects.equals(url, track.url) && Objects.equals(id, track.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, id);
    }

    @Override
    public String toString() {
        return "ThumbnailTrack(url=" + url + ", id=" + id + ")";
    }
}
