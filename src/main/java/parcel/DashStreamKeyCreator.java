/*
 * Rebuilds a DashStreamKey from four ints read off the stream.
 */
package parcel;

import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.streamkeys.DashStreamKey;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads back a DashStreamKey that its m() wrote into a track state file: the "dash" type at
 * request version 1, then its ints in the order written.
 */
public final class DashStreamKeyCreator extends e_2.a_2 {
    public DashStreamKeyCreator() {
        // Registers the type name and request version that identify DASH keys in the file.
        super("dash", 1);
    }

    @Override
    public final e_2 a(int requestVersion, DataInputStream is) throws IOException {
        // The reads must follow the order in which m() wrote the fields. A stream that ends early
        // makes readInt throw EOFException.
        return new DashStreamKey(is.readInt(), is.readInt(), is.readInt(), is.readInt());
    }
}
