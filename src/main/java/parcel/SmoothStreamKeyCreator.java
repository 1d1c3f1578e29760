/*
 * Rebuilds a SmoothStreamKey from three ints read off the stream.
 */
package parcel;

import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.streamkeys.SmoothStreamKey;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads back a SmoothStreamKey that its m() wrote into a track state file: the "smooth" type at
 * request version 1, then its ints in the order written.
 */
public final class SmoothStreamKeyCreator extends e_2.a_2 {
    public SmoothStreamKeyCreator() {
        // Registers the type name and request version that identify Smooth keys in the file.
        super("smooth", 1);
    }

    @Override
    public final e_2 a(int requestVersion, DataInputStream is) throws IOException {
        // The reads must follow the order in which m() wrote the fields. A stream that ends early
        // makes readInt throw EOFException.
        return new SmoothStreamKey(is.readInt(), is.readInt(), is.readInt());
    }
}
