/*
 * Stores a download count as one int in an AtomicFile-backed file. a(count) deletes the file for 0
 * and otherwise rewrites it. b() returns 0 when the file is missing or readInt fails, so a deleted
 * file and a stored zero read the same.
 */
package com.bitmovin.player.core.q1;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class f_2 extends g_2 {

    public f_2(File countFile) {
        this.b = countFile;
        this.a = new AtomicFile(countFile);
    }

    public final void a(int downloadCount) throws IOException {
        if (downloadCount == 0) {
            this.a.delete();
            return;
        }
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(this.a.startWrite());

            dos.writeInt(downloadCount);
            // endWrite closes the stream, which commits the new file, and then deletes the backup.
            this.a.endWrite(dos);
        } catch (Throwable th) {
            // Since endWrite did not run, the stream is closed here before the error is rethrown.
            Util.closeQuietly(dos);
            throw th;
        }
    }

    public final int b() {
        if (!this.b.exists()) {
            return 0;
        }

        int result = 0;
        try (DataInputStream dis = new DataInputStream(this.a.openRead())) {
            result = dis.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
