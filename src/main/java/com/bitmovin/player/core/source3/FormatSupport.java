/*
 * Immutable wrapper around an int support level; two instances are equal exactly when their levels
 * match, and the level itself serves as the hash code.
 */
package com.bitmovin.player.core.source3;

public final class FormatSupport {
    public final int level;

    public FormatSupport(int level) {
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FormatSupport) {
            return this.level == ((FormatSupport) other).level;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.level;
    }

    @Override
    public final String toString() {
        return "FormatSupport(level=" + this.level + ")";
    }
}
