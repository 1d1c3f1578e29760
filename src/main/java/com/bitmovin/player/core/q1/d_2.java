/*
 * Persists one download state as its enum name in a file written through AtomicFile. a() writes
 * the name. b() returns Resumable when the file is missing, or the stored state when it can be
 * parsed; an unknown name is rewritten as Suspended, and that value is returned. An IOException is
 * only logged.
 */
package com.bitmovin.player.core.q1;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class d_2 extends g_2 {
    public d_2(File stateFile) {
        this.b = stateFile;
        this.a = new AtomicFile(stateFile);
    }

    public final void a(c downloadState) throws IOException {
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(this.a.startWrite());

            dos.writeUTF(downloadState.name());
            // endWrite closes the stream, which commits the new file, and then deletes the backup.
            this.a.endWrite(dos);
        } catch (Throwable th) {
            // endWrite was never reached, so the stream is closed here; the original error is then
            // rethrown to the caller.
            Util.closeQuietly(dos);
            throw th;
        }
    }

    public final c b() {
        c result = c.Resumable;
        if (!this.b.exists()) {
            return result;
        }
        try (DataInputStream dis = new DataInputStream(this.a.openRead())) {

            // If readUTF fails, the IOException leaves the Resumable default in place.
            result = c.valueOf(dis.readUTF());
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException ex) {
            // An unknown stored state is replaced by Suspended.
            result = c.Suspended;
            try {
                // Rewriting lets the next read parse Suspended directly; if this write fails, it
                // is logged and Suspended is still returned.
                a(result);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }
}
