/*
 * Immutable audio track whose equality covers every field except the type, which is fixed, and
 * compares roles as a list.
 */
package com.bitmovin.player.api.media.audio;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An audio track with its language and roles.
 */
public final class AudioTrack extends Track {
    public final String language;
    public final List<MediaTrackRole> roles;

    /**
     * A null roles list becomes an empty list, so roles is never null and equals can call
     * roles.equals directly; a track built with null roles equals one built with an empty list.
     */
    public AudioTrack(String url, String label, String id, boolean isDefault, String language, List<MediaTrackRole> roles) {
        super(url, label, id, isDefault, TrackType.Audio);
        this.language = language;
        this.roles = roles != null ? roles : Collections.<MediaTrackRole>emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTrack)) {
            return false;
        }
        AudioTrack track = (AudioTrack) other;
        return Objects.equals(url, track.url) && Objects.equals(label, track.label) && Objects.equals(id, track.id)
                && isDefault == track.isDefault && Objects.equals(language, track.language) && roles.equals(track.roles);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal tracks hash alike; list
        // equality depends on order, so the same roles in a different order make the tracks
        // unequal.
        return Objects.hash(url, label, id, isDefault, language, roles);
    }

    @Override
    public String toString() {
        return "AudioTrack(url=" + url + ", label=" + label + ", id=" + id + ", isDefault=" + isDefault
                + ", language=" + language + ", roles=" + roles + ")";
    }
}
