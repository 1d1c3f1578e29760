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
    }

    public static final class NullId extends OptionalId {
        /**
         * Always holds a null id.
         */
        protected NullId() {
            super(null);
        }
    }

    public OptionalId(String id) {
        this.id = id;
    }
}
