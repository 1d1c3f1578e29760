/*
 * Models a playhead move as a closed set of variants. Seek moves between two positions that each
 * name a source, TimeShift moves between two plain numeric times, and Companion is a single shared
 * instance carrying no data. Seek and TimeShift are immutable values whose equality and hash codes
 * cover all three of their fields, so two moves with equal endpoints and origin compare equal.
 */
package com.bitmovin.player.core.playback2;

public abstract class PlayheadMove {

    /**
     * The private constructor limits subclasses to the classes nested here.
     */
    private PlayheadMove() {
    }

    public static final class Seek extends PlayheadMove {
        public final PlayheadPosition from;
        public final PlayheadPosition to;
        public final SeekOrigin origin;

        public Seek(PlayheadPosition playheadPosition, PlayheadPosition playheadPosition2, SeekOrigin seekOrigin) {
            this.from = playheadPosition;
            this.to = playheadPosition2;
            this.origin = seekOrigin;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Seek)) {
                return false;
            }
            Seek seek = (Seek) obj;
            // Positions are compared with their own equals, while origins are compared by
            // reference.
            return ci.c.g(this.from, seek.from) && ci.c.g(this.to, seek.to) && this.origin == seek.origin;
        }

        @Override
        public final int hashCode() {
            // Combines the fields as (from*31 + to)*31 + origin, so it reads every field and
            // throws NullPointerException if any of them is null.
            return this.origin.hashCode() + ((this.to.hashCode() + (this.from.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "Seek(from=" + this.from + ", to=" + this.to + ", origin=" + this.origin + ")";
        }
    }

    /**
     * Unlike Seek, the endpoints are bare doubles with no source id.
     */
    public static final class TimeShift extends PlayheadMove {
        public final double from;
        public final SeekOrigin origin;
        public final double to;

        public TimeShift(double from, double to, SeekOrigin seekOrigin) {
            this.from = from;
            this.to = to;
            this.origin = seekOrigin;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeShift)) {
                return false;
            }
            TimeShift timeShift = (TimeShift) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with the bit-based hashCode below.
            return Double.compare(this.from, timeShift.from) == 0 && Double.compare(this.to, timeShift.to) == 0 && this.origin == timeShift.origin;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.from);
            long doubleToLongBits2 = Double.doubleToLongBits(this.to);
            // Each double is folded into an int by XOR of its high and low 32 bits, the same fold
            // Double.hashCode uses, and from is weighted by 31 before to is added.
            int i = (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
            return this.origin.hashCode() + (i * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("TimeShift(from=");
            sb.append(this.from);
            sb.append(", to=");
            sb.append(this.to);
            sb.append(", origin=");
            sb.append(this.origin);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds no data and does not override equals, so the single instance compares only by
     * reference.
     */
    public static final class Companion extends PlayheadMove {

        public static final Companion instance = new Companion();

        private Companion() {
        }
    }
}
