/*
 * Outcome of parsing one date range tag: Failure holds a reason string and Success holds one
 * DateRangeMetadata. DateRangeMetadataParser turns the first Failure into a failure for the whole
 * playlist and collects the metadata of each Success.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

public abstract class DateRangeTagResult {
    /**
     * The int argument is unused; each subclass passes 0 to reach the private constructor.
     */
    public DateRangeTagResult(int i) {
        this();
    }

    private DateRangeTagResult() {}

    public static final class Failure extends DateRangeTagResult {
        public final String reason;

        public Failure(String reason) {
            super(0);
            this.reason = reason;
        }

        @Override
        public final String toString() {
            return a.a_2.o(new StringBuilder("Failure(reason="), reason, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Two Failures compare only through their reason fields, so a DateRangeResult.Failure
            // with the same reason never matches.
            if (!(o instanceof DateRangeTagResult.Failure)) {
                return false;
            }
            DateRangeTagResult.Failure other = (DateRangeTagResult.Failure) o;
            if (!ci.c.g(reason, other.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException when reason is null.
            return reason.hashCode();
        }
    }

    public static final class Success extends DateRangeTagResult {
        public final DateRangeMetadata metadata;

        public Success(DateRangeMetadata metadata) {
            super(0);
            this.metadata = metadata;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DateRangeTagResult.Success)) {
                return false;
            }
            DateRangeTagResult.Success other = (DateRangeTagResult.Success) o;
            if (!ci.c.g(metadata, other.metadata)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException when metadata is null.
            return metadata.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is "result", even though the field is named metadata.
            return "Success(result=" + metadata + ")";
        }
    }
}
