/*
 * The private constructor makes the nested Success and Failure its only subclasses, so callers
 * branch on exactly two cases. Success carries the thumbnail, and nothing here rejects a null one
 * for a time without a thumbnail. Failure carries only a message.
 */
package com.bitmovin.player.core.dashthumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/** The thumbnail a DASH image adaptation set gives for a time (possibly none), or why it gives none. */
public abstract class DashThumbnailResult {
    private DashThumbnailResult() {
    }

    public static final class Success extends DashThumbnailResult {
        public final Thumbnail thumbnail;

        public Success(Thumbnail thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    public static final class Failure extends DashThumbnailResult {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }
    }
}
