/*
 * Contract for splitting track groups into side-loaded and manifest subtitle tracks.
 */
package com.bitmovin.player.core.subtitle;

import com.google.common.collect.ImmutableList;

public interface TrackTranslator {
    TranslatedSubtitleTracks resolveTracks(ImmutableList trackGroups);
}
