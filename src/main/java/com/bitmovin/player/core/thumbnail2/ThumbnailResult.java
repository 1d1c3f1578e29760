/*
 * Models the outcome of a thumbnail lookup as one of two nested final subclasses: a Failure
 * carrying a message, or a Success carrying a thumbnail that may be null. Each subclass bases
 * equality and hashing on its single field and has a readable toString. The private base
 * constructor is reached through the int-taking constructor, which both subclasses call with 0.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

public abstract class ThumbnailResult {

    public static final class Failure extends ThumbnailResult {
        public final String message;

        public Failure(String str) {
            super(0);
            this.message = str;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Failure) && ci.c.g(this.message, ((Failure) obj).message);
        }

        public final int hashCode() {
            // hashCode dereferences the message, so a Failure is meant to carry a non-null
            // message.
            return this.message.hashCode();
        }

        public final String toString() {
            return a.a_2.o(new StringBuilder("Failure(message="), this.message, ')');
        }
    }

    public static final class Success extends ThumbnailResult {
        public final Thumbnail thumbnail;

        public Success(Thumbnail thumbnail) {
            super(0);
            this.thumbnail = thumbnail;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Success) && ci.c.g(this.thumbnail, ((Success) obj).thumbnail);
        }

        public final int hashCode() {
            Thumbnail thumbnail = this.thumbnail;
            // A null thumbnail hashes to 0, so Success(null) can be hashed and compared like any
            // other value.
            if (thumbnail == null) {
                return 0;
            }
            return thumbnail.hashCode();
        }

        public final String toString() {
            return "Success(thumbnail=" + this.thumbnail + ')';
        }
    }

    /**
     * The int argument is ignored; it only selects this constructor, which delegates to the
     * private one.
     */
    public ThumbnailResult(int i) {
        this();
    }

    private ThumbnailResult() {
    }
}
