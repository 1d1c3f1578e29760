/*
 * Holds the result of resolving subtitle tracks as two lists and compares, hashes and prints by
 * those two lists.
 */
package com.bitmovin.player.core.subtitle;

import java.util.ArrayList;
import java.util.List;

public final class TranslatedSubtitleTracks {
    public final List sideLoadedSubtitleTracks;
    public final List manifestSubtitleTracks;

    public TranslatedSubtitleTracks(ArrayList sideLoadedSubtitleTracks, List manifestSubtitleTracks) {
        ci.c.r(manifestSubtitleTracks, "manifestSubtitleTracks");
        this.sideLoadedSubtitleTracks = sideLoadedSubtitleTracks;
        this.manifestSubtitleTracks = manifestSubtitleTracks;
    }

    public String toString() {
        return "TranslatedSubtitleTracks(sideLoadedSubtitleTracks=" + this.sideLoadedSubtitleTracks + ", manifestSubtitleTracks=" + this.manifestSubtitleTracks + ')';
    }

    /**
     * Identity short-circuits first; otherwise both lists of the other instance must pass the same
     * check, side-loaded first.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslatedSubtitleTracks)) {
            return false;
        }
        TranslatedSubtitleTracks translatedSubtitleTracks = (TranslatedSubtitleTracks) obj;
        return ci.c.g(this.sideLoadedSubtitleTracks, translatedSubtitleTracks.sideLoadedSubtitleTracks) && ci.c.g(this.manifestSubtitleTracks, translatedSubtitleTracks.manifestSubtitleTracks);
    }

    public int hashCode() {
        // Standard 31-based combination; with two empty lists, each hashing to 1 under the List
        // contract, the result is 1 * 31 + 1 = 32.
        return (this.sideLoadedSubtitleTracks.hashCode() * 31) + this.manifestSubtitleTracks.hashCode();
    }
}
