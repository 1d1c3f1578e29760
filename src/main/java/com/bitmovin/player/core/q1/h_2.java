/*
 * Pairs a download request with its stop reason and reads such an entry back from a stream.
 */
package com.bitmovin.player.core.q1;

import com.bitmovin.media3.exoplayer.offline.DownloadException;

import java.io.DataInputStream;
import java.io.IOException;

public class h_2 {
    public final e_2 a;
    public int b;

    public h_2(e_2 request, int stopReason) {
        this.a = request;
        this.b = stopReason;
    }

    /**
     * Reads the entry version and stop reason, skips a flag only for version 0, then reads the
     * request version and type. The rest goes to the first deserializer whose type matches and
     * whose version is at least the stored one; for example, thumb at 0 matches l_2. If none
     * match, DownloadException is thrown.
     */
    public static h_2 a(DataInputStream input, e_2.a_2... deserializers) throws IOException {
            DataInputStream dis = new DataInputStream(input);
            int version = dis.readInt();
            int stopReason = dis.readInt();
            if (version == 0) {
                // Version 0 entries carry an extra flag that is skipped.
                dis.readBoolean();
            }
            int requestVersion = dis.readInt();
            String requestType = dis.readUTF();
            for (e_2.a_2 deserializer : deserializers) {
                if (requestType.equals(deserializer.a) && deserializer.b >= requestVersion) {
                    return new h_2(deserializer.a(requestVersion, dis), stopReason);
                }
            }
            throw new DownloadException("No deserializer found for:" + requestType + ", " + requestVersion);

    }
}
