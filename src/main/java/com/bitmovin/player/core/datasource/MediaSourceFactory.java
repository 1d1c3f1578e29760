/*
 * Declares one operation that builds a media source from a MediaSourceRequest.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.source2.MediaSourceRequest;

public interface MediaSourceFactory {
    MediaSource createMediaSource(MediaSourceRequest request);
}
