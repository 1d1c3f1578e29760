/*
 * Declares one lookup from a source type and a media3 Format to the text label that a track is
 * shown with.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.source.SourceType;

/**
 * Gives the label a track of the given format is shown with in a source of the given type.
 */
public interface TrackLabelProvider {
    String getLabel(SourceType sourceType, Format format);
}
