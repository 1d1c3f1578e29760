package com.bitmovin.player.core.subtitle;

import pf.o0_2;

/**
 * Turns track groups into side-loaded and manifest subtitle tracks.
 */
public interface TrackTranslator {
    TranslatedSubtitleTracks resolveTracks(o0_2 trackGroups);
}
