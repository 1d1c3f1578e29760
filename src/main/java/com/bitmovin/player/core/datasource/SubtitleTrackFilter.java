/*
 * Declares the operation that turns a list of tracks into a list of sources, given a data source
 * factory.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

public interface SubtitleTrackFilter {
    ArrayList filterSubtitleTracks(List tracks, DataSource.Factory dataSourceFactory);
}
