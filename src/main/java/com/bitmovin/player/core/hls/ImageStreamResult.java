/*
 * Two-case result type: a Success holding an ImageStreamInfo or a Failure holding a
 * SourceEvent.Warning. Callers tell the cases apart by type. Each case bases its equality, hashing
 * and text on its single wrapped value.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.player.api.event.SourceEvent;

public abstract class ImageStreamResult {
    private ImageStreamResult() {
    }

    /**
     * The int is ignored; both nested cases pass 0 and reach the private no-argument constructor
     * through it.
     */
    public ImageStreamResult(int marker) {
        this();
    }

    public static final class Success extends ImageStreamResult {

        public final ImageStreamInfo imageStreamInfo;

        public Success(ImageStreamInfo imageStreamInfo) {
            super(0);
            this.imageStreamInfo = imageStreamInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            if (!ci.c.g(this.imageStreamInfo, ((Success) other).imageStreamInfo)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Delegates to the wrapped value, so hashCode throws if the payload is null.
            return this.imageStreamInfo.hashCode();
        }

        public String toString() {
            return "Success(imageStreamInfo=" + this.imageStreamInfo + ")";
        }
    }

    public static final class Failure extends ImageStreamResult {

        public final SourceEvent.Warning warning;

        public Failure(SourceEvent.Warning warning) {
            super(0);
            this.warning = warning;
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
            // Same rule as Success: the warning must be non-null for hashing.
            return this.warning.hashCode();
        }

        public String toString() {
            return "Failure(warning=" + this.warning + ")";
        }
    }
}
