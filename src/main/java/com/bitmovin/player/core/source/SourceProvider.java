/*
 * Declares each source lookup twice: five abstract methods that an implementation writes, and five
 * default methods that only forward to them. Implementing the abstract ones therefore gives both
 * sets of names. The throwing and nullable pairs differ only in how a missing source is reported.
 */
package com.bitmovin.player.core.source;

import java.util.List;

/**
 * Looks up the sources of the loaded playlist: the active one, one by id, or all of them in
 * playlist order. {@link ManifestSources} is this lookup under the names most of the player uses;
 * the names here are the ones its other callers use for the same members.
 */
public interface SourceProvider {
    /** The active source; throws when there is none. */
    PlaybackSource getDefaultSources();

    /** The active source, or null when there is none. */
    PlaybackSource getAlternateSources();

    /** The source with the given id; throws when there is none. */
    PlaybackSource getSourcesByName(String id);

    /** The source with the given id, or null when there is none. */
    PlaybackSource getAlternateSourcesByName(String id);

    /** All sources, in playlist order. */
    List<PlaybackSource> getSourceList();

    /**
     * Throws under the same condition as getDefaultSources.
     */
    default PlaybackSource getActiveSource() {
        return getDefaultSources();
    }

    default PlaybackSource getCurrentSource() {
        return getAlternateSources();
    }

    default PlaybackSource getSource(String id) {
        return getSourcesByName(id);
    }

    /**
     * Returns null instead of throwing for an unknown id.
     */
    default PlaybackSource getSourceOrNull(String id) {
        return getAlternateSourcesByName(id);
    }

    default List<PlaybackSource> getSources() {
        return getSourceList();
    }
}
