/*
 * Pairs a source uid with a playlist uid as one key value: two ids are equal only when both parts
 * are equal, and the hash mixes both parts.
 */
package com.bitmovin.player.core.source2;

import java.util.Objects;

/**
 * Combined identifier of a source and a playlist.
 */
public final class CombinedPeriodId {
    public static final Companion Companion = new Companion(0);
    public final MediaUid.SourceUid source;
    public final MediaUid.PlaylistUid playlist;

    public CombinedPeriodId(MediaUid.SourceUid source, MediaUid.PlaylistUid playlist) {
        this.source = source;
        this.playlist = playlist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CombinedPeriodId)) {
            return false;
        }
        CombinedPeriodId other = (CombinedPeriodId) o;
        // Compares through Objects.equals, so a null part matches only another null part.
        if (!Objects.equals(source, other.source)) {
            return false;
        }
        if (!Objects.equals(playlist, other.playlist)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31 × source hash + playlist hash. With hashes 2 and 5 the result is 67,
        // while swapping the parts gives 157.
        int result = source.hashCode() * 31;
        return playlist.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CombinedPeriodId(source=" + source + ", playlist=" + playlist + ")";
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
