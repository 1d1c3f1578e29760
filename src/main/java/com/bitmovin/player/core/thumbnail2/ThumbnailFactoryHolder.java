/*
 * Wraps one ThumbnailFactory, set at construction and exposed as a public final field.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.player.core.thumbnail.ThumbnailFactory;

public final class ThumbnailFactoryHolder {
    public final ThumbnailFactory thumbnailFactory;

    public ThumbnailFactoryHolder(ThumbnailFactory thumbnailFactory) {
        ci.c.r(thumbnailFactory, "thumbnailFactory");
        this.thumbnailFactory = thumbnailFactory;
    }
}
