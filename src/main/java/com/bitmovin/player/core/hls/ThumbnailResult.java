/*
 * Two-case result: Success carries a list and Failure a SourceEvent.Warning. Each case bases
 * equality, hashing and text on its one wrapped value.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.player.api.event.SourceEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class ThumbnailResult {
    private ThumbnailResult() {
    }

    /**
     * The int is ignored; both cases pass 0 to reach the private constructor.
     */
    public ThumbnailResult(int marker) {
        this();
    }

    public static final class Success extends ThumbnailResult {

        public final List thumbnails;

        /**
         * Takes an ArrayList but keeps it as a List. The reference is stored, not copied, so later
         * changes by the caller show through and alter equality and hashCode.
         */
        public Success(ArrayList thumbnails) {
            super(0);
            this.thumbnails = thumbnails;
        }

        public String toString() {
            return androidx.core.app.g_2.q(new StringBuilder("Success(thumbnails="), this.thumbnails, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            if (!ci.c.g(this.thumbnails, ((Success) other).thumbnails)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Requires a non-null list.
            return this.thumbnails.hashCode();
        }
    }

    public static final class Failure extends ThumbnailResult {

        public final SourceEvent.Warning warning;

        public Failure(SourceEvent.Warning warning) {
            super(0);
            this.warning = warning;
        }

        public String toString() {
            return "Failure(warning=" + this.warning + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            if (!ci.c.g(this.warning, ((Failure) other).warning)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.warning.hashCode();
        }
    }
}
