/*
 * Immutable value pairing a source id with a position in that source, with equality and hashing
 * over both fields.
 */
package com.bitmovin.player.core.playback2;

public final class PlayheadPosition {
    public final double position;
    public final String sourceId;

    public PlayheadPosition(double position, String sourceId) {
        ci.c.r(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.position = position;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlayheadPosition(sourceId=");
        sb.append(this.sourceId);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayheadPosition)) {
            return false;
        }
        PlayheadPosition playheadPosition = (PlayheadPosition) obj;
        // Position is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return ci.c.g(this.sourceId, playheadPosition.sourceId) && Double.compare(this.position, playheadPosition.position) == 0;
    }

    @Override
    public int hashCode() {
        // The sourceId hash is multiplied by 31, and the position's bits, folded by XOR of their
        // high and low halves, are then added.
        int hashCode = this.sourceId.hashCode() * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.position);
        return ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + hashCode;
    }
}
