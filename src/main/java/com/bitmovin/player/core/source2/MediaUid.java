/*
 * Wraps a period uid and tags it as a playlist uid or a source uid: from classifies any
 * android.util.Pair as PlaylistUid and everything else, null included, as SourceUid. asMediaUid,
 * Factory.from and Companion.from all reach that same check. Equality needs the same subclass, so
 * a PlaylistUid and a SourceUid around the same object are never equal.
 */
package com.bitmovin.player.core.source2;

import android.util.Pair;

public abstract class MediaUid {
    public static final Companion Companion = new Companion(0);

    /**
     * The int argument is ignored; both subclasses pass 0.
     */
    public MediaUid(int i) {
        this();
    }

    private MediaUid() {}

    /** The name some callers use for {@link Companion#from}. */
    public static MediaUid asMediaUid(Object uid) {
        return Companion.from(uid);
    }

    /** The name some callers use for {@link Companion}: {@link #from} is {@link Companion#from}. */
    public static final class Factory {
        private Factory() {}

        public static MediaUid from(Object uid) {
            return Companion.from(uid);
        }
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        public static MediaUid from(Object uid) {
            // For example, Pair(a, p) becomes PlaylistUid, while p alone becomes SourceUid.
            return uid instanceof Pair ? new PlaylistUid(uid) : new SourceUid(uid);
        }

        private Companion() {}
    }

    public static final class PlaylistUid extends MediaUid {
        public final Object uid;

        public PlaylistUid(Object uid) {
            super(0);
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MediaUid.PlaylistUid)) {
                return false;
            }
            MediaUid.PlaylistUid other = (MediaUid.PlaylistUid) o;
            if (!ci.c.g(uid, other.uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException if uid is null.
            return uid.hashCode();
        }

        @Override
        public final String toString() {
            return "Playlist(uid=" + uid + ")";
        }
    }

    public static final class SourceUid extends MediaUid {
        public final Object uid;

        public SourceUid(Object uid) {
            super(0);
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MediaUid.SourceUid)) {
                return false;
            }
            MediaUid.SourceUid other = (MediaUid.SourceUid) o;
            if (!ci.c.g(uid, other.uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null uid, which from(null) yields, makes this throw NullPointerException.
            return uid.hashCode();
        }

        @Override
        public final String toString() {
            return "Source(uid=" + uid + ")";
        }
    }
}
