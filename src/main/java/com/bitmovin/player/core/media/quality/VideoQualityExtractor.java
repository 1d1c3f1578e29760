/*
 * Declares one method that maps a TrackGroup and a TrackIndexMapper to a raw ArrayList.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.media3.common.TrackGroup;
import app.listeners.TrackIndexMapper;

import java.util.ArrayList;

public interface VideoQualityExtractor {
    ArrayList extractVideoQualities(TrackGroup trackGroup, TrackIndexMapper trackIndexMapper);
}
