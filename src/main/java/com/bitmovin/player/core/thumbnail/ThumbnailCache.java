package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.util.Resolution;

import java.util.List;

/** The parsed thumbnail tracks of a source, looked up by time and the display resolution. */
public interface ThumbnailCache {
    void addTracks(List tracks);

    Thumbnail getThumbnail(double time, Resolution resolution);

    void clear();
}
