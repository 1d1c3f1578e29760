/*
 * Frame that carries any id together with its undecoded bytes; equality compares the id and the
 * byte content.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;

/** A frame whose id the player does not decode, carrying its raw bytes. */
public final class BinaryFrame extends Id3Frame {
    public final byte[] data;

    public BinaryFrame(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BinaryFrame)) {
            return false;
        }
        BinaryFrame frame = (BinaryFrame) other;
        // id.equals and id.hashCode both need a non-null id, since neither uses a null-safe check.
        return id.equals(frame.id) && Arrays.equals(data, frame.data);
    }

    @Override
    public int hashCode() {
        // 527 is 17·31, so this equals starting at 17 and folding in the id hash, then the data
        // hash, with factor 31.
        return 31 * (527 + id.hashCode()) + Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return id;
    }
}
