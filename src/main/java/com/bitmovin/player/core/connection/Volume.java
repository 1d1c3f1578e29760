/*
 * Immutable volume number with a mute flag, where level and muted mirror value and isMuted;
 * toString, equals and hashCode read only value and isMuted, so two instances compare by those two
 * fields.
 */
package com.bitmovin.player.core.connection;

public final class Volume {
    public final int value;
    public final boolean isMuted;
    /** The names other callers read: level is value (0 to 100), muted is isMuted. */
    public final int level;
    public final boolean muted;

    public Volume(int value, boolean isMuted) {
        this.value = value;
        this.isMuted = isMuted;
        this.level = value;
        this.muted = isMuted;
    }

    /**
     * Mask bits pick fields to take from the given volume: bit 1 keeps volume.value and bit 2
     * keeps volume.isMuted, so mask 1 with isMuted true gives Volume(volume.value, true) and mask
     * 3 gives an equal copy.
     */
    public static Volume copy$default(Volume volume, int value, boolean isMuted, int mask) {
        if ((mask & 1) != 0) {
            value = volume.value;
        }
        if ((mask & 2) != 0) {
            isMuted = volume.isMuted;
        }
        return new Volume(value, isMuted);
    }

    @Override
    public final String toString() {
        return "Volume(value=" + this.value + ", isMuted=" + this.isMuted + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Volume)) {
            return false;
        }
        Volume volume = (Volume) obj;
        return this.value == volume.value && this.isMuted == volume.isMuted;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean's hash codes for true and false; Volume(50, false) hashes to
        // 50 * 31 + 1237 = 2787.
        return (this.value * 31) + (this.isMuted ? 1231 : 1237);
    }
}
