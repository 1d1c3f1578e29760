/*
 * Immutable subtitle track with two constructors; both end in the full one, which makes sure roles
 * is never null. Equality then covers all eight fields and compares roles as an ordered list.
 */
package com.bitmovin.player.api.media.subtitle;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A subtitle track: its MIME type, language and roles, and whether it is forced (shown without
 * being selected).
 */
public final class SubtitleTrack extends Track {
    public final String mimeType;
    public final String language;
    public final List<MediaTrackRole> roles;
    public final boolean isForced;

    /**
     * A null roles list becomes an empty list, so roles is never null; a track built with null
     * roles equals one built with an empty list.
     */
    public SubtitleTrack(String url, String mimeType, String label, String id, String language, List<MediaTrackRole> roles, boolean isDefault, boolean isForced) {
        super(url, label, id, isDefault, TrackType.Text);
        this.mimeType = mimeType;
        this.language = language;
        this.roles = roles != null ? roles : Collections.<MediaTrackRole>emptyList();
        this.isForced = isForced;
    }

    /**
     * A track without roles.
     */
    public SubtitleTrack(String url, String mimeType, String label, String id, boolean isDefault, String language, boolean isForced) {
        // Argument order differs: this constructor takes isDefault before language, while the full
        // one takes language, then roles, then isDefault, so the arguments are reordered here and
        // roles is passed as null.
        this(url, mimeType, label, id, language, null, isDefault, isForced);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleTrack)) {
            return false;
        }
        SubtitleTrack track = (SubtitleTrack) other;
        return Objects.equals(url, track.url) && Objects.equals(mimeType, track.mimeType) && Objects.equals(label, track.label)
                && Objects.equals(id, track.id) && Objects.equals(language, track.language) && roles.equals(track.roles)
                && isDefault == track.isDefault && isForced == track.isForced;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal tracks hash alike.
        return Objects.hash(url, mimeType, label, id, language, roles, isDefault, isForced);
    }

    @Override
    public String toString() {
        return "SubtitleTrack(url=" + url + ", mimeType=" + mimeType + ", label=" + label + ", id=" + id
                + ", language=" + language + ", roles=" + roles + ", isDefault=" + isDefault + ", isForced=" + isForced + ")";
    }
}
