package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.base.internal.Disposable;

/**
 * Looks up the thumbnail of one source for a playback time; disposed with the source.
 */
public interface ThumbnailSource extends Disposable {
    /** Null when no thumbnail covers {@code time} (seconds) or none are loaded yet. */
    Thumbnail getThumbnail(double time);
}
