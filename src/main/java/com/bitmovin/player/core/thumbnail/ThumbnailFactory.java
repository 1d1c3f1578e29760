package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/** Makes the thumbnail for a time from one segment of a tiled image track. */
public interface ThumbnailFactory {
    Thumbnail createThumbnail(double time, ThumbnailTileData tileData, ThumbnailSegmentData segmentData);
}
