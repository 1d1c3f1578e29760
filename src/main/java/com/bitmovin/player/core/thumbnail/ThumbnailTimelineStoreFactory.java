/*
 * Returns a new, separate ThumbnailTimelineStoreImpl from every get call; instances share nothing.
 */
package com.bitmovin.player.core.thumbnail;

public final class ThumbnailTimelineStoreFactory implements tm.b_2 {
    @Override
    public final Object get() {
        return new ThumbnailTimelineStoreImpl();
    }
}
