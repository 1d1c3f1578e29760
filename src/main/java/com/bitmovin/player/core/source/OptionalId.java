package com.bitmovin.player.core.source;

/**
 * Holds an id string that may be null.
 */
public abstract class OptionalId {

    public final String id;

    public static final class FlaggedId extends OptionalId {
        // Bit 0 of mask leaves the id at its default, null.
        public FlaggedId(String id, int mask) {
            // For example, a mask of 1 yields a null id, and a mask of 0 keeps the given id.
            super((mask & 1) != 0 ? null : id);
        }

        /** A failed request; id holds the server's error text, if any. */
        public FlaggedId(String id) {
            super(id);
        }

        /** A request that failed before any answer came. */
        public FlaggedId() {
            super(null);
        }
    }

    public static final class NullId extends OptionalId {
        /**
         * Always holds a null id.
         */
        protected NullId() {
            super(null);
        }

        /** A successful request; id holds the response body. */
        public NullId(String id) {
            super(id);
        }
    }

    public OptionalId(String id) {
        this.id = id;
    }
}
