/*
 * ID3 private frame whose id is always PRIV; it pairs an owner string with opaque bytes, which
 * equality compares by content.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;
import java.util.Objects;

/** A private (PRIV) frame: data that only its owner knows how to read. */
public final class PrivFrame extends Id3Frame {
    public static final String ID = "PRIV";

    public final String owner;
    public final byte[] privateData;

    public PrivFrame(String owner, byte[] privateData) {
        super(ID);
        this.owner = owner;
        // The array is kept as given and getPrivateData returns that same array, so later writes
        // to it change equals and hashCode results.
        this.privateData = privateData;
    }

    public String getOwner() {
        return owner;
    }

    public byte[] getPrivateData() {
        return privateData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivFrame)) {
            return false;
        }
        PrivFrame frame = (PrivFrame) other;
        return Objects.equals(id, frame.id)
                && Objects.equals(owner, frame.owner)
                && Arrays.equals(privateData, frame.privateData);
    }

    @Override
    public int hashCode() {
        // Seeded with 527 (17·31) plus the id hash, then the owner and the bytes are folded in;
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one.
        int result = 527 + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(owner);
        result = 31 * result + Arrays.hashCode(privateData);
        return result;
    }

    @Override
    public String toString() {
        return id + ": owner=" + owner;
    }
}
