/*
 * Saves and loads track entries in one state file through AtomicFile. a() writes header version 0
 * and the entry count. For each entry it then writes version 1, the stop reason and the request's
 * own bytes; with no entries it deletes the file instead. b() reverses this, returning an empty
 * array when the file is missing and parsing each entry through h_2.a with the given
 * deserializers.
 */
package com.bitmovin.player.core.q1;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class i_2 {
    public final File b;
    public final AtomicFile a;

    public i_2(File stateFile) {
        this.b = stateFile;
        this.a = new AtomicFile(stateFile);
    }

    public final void a(h_2... trackEntries) throws IOException {
        try {
            if (trackEntries.length == 0) {
                this.a.delete();
                return;
            }
            DataOutputStream dos = null;
            try {
                dos = new DataOutputStream(this.a.startWrite());
                // Header version 0; b() accepts only headers of 0 or below.
                dos.writeInt(0);
                dos.writeInt(trackEntries.length);
                for (h_2 entry : trackEntries) {
                    DataOutputStream trackDos = new DataOutputStream(dos);
                    // Entry version 1 tells h_2.a there is no extra flag to skip.
                    trackDos.writeInt(1);
                    trackDos.writeInt(entry.b);
                    // The request writes its own version and type here, which h_2.a reads back to
                    // choose a deserializer.
                    entry.a.m(trackDos);
                    trackDos.flush();
                }
                // endWrite closes the stream, which commits the new file, and then deletes the backup.
                this.a.endWrite(dos);
            } catch (Throwable th) {
                Util.closeQuietly(dos);
                throw th;
            }
        } catch (Throwable t) {
            // Any failure, checked exceptions included, reaches the caller as it is.
            throw sneakyThrow(t);
        }
    }

    public final h_2[] b(e_2.a_2... requestDeserializers) throws IOException {
        try {
            if (!this.b.exists()) {
                return new h_2[0];
            }
            try (DataInputStream dis = new DataInputStream(this.a.openRead())) {

                int version = dis.readInt();
                // A header above 0 is rejected; for example, 1 raises an IOException naming that
                // version.
                if (version <= 0) {
                    int trackCount = dis.readInt();
                    // The array is sized from the stored count, so a count of 2 reads two entries
                    // in turn from the same stream.
                    h_2[] trackEntries = new h_2[trackCount];
                    int trackEntry = 0;
                    while (trackEntry < trackCount) {
                        trackEntries[trackEntry] = h_2.a(dis, requestDeserializers);
                        trackEntry++;
                    }
                    return trackEntries;
                }
                throw new IOException("Unsupported track state file version: " + version);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
