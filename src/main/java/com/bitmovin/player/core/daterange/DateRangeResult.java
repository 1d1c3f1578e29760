/*
 * Outcome of parsing a playlist's date ranges: a Failure carries a reason string and a Success
 * carries the resolved list. Both subclasses are final, and each compares, hashes and prints by
 * its single field.
 */
package com.bitmovin.player.core.daterange;

import java.util.List;

public abstract class DateRangeResult {
    /**
     * The int argument is ignored and only forwards to the private constructor; both subclasses
     * pass 0.
     */
    public DateRangeResult(int i) {
        this();
    }

    private DateRangeResult() {}

    public static final class Failure extends DateRangeResult {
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
            // Identity returns true at once; otherwise the other object must also be a Failure,
            // and the result then rests on the two reason fields.
            if (this == o) {
                return true;
            }
            if (!(o instanceof DateRangeResult.Failure)) {
                return false;
            }
            DateRangeResult.Failure other = (DateRangeResult.Failure) o;
            if (!ci.c.g(reason, other.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null reason makes this throw NullPointerException.
            return reason.hashCode();
        }
    }

    public static final class Success extends DateRangeResult {
        public final List result;

        public Success(List result) {
            super(0);
            // Stores the given list reference itself, so later changes to that list show through
            // result.
            this.result = result;
        }

        @Override
        public final String toString() {
            return androidx.core.app.g_2.q(new StringBuilder("Success(result="), result, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DateRangeResult.Success)) {
                return false;
            }
            DateRangeResult.Success other = (DateRangeResult.Success) o;
            if (!ci.c.g(result, other.result)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null result makes this throw NullPointerException.
            return result.hashCode();
        }
    }
}
