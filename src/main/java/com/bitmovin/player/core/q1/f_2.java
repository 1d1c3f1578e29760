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
        // A count of zero deletes the file instead of writing it. b() then returns 0 because the
        // file is absent.
        if (downloadCount == 0) {
            this.a.a();
            return;
        }
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(this.a.c());

            dos.writeInt(downloadCount);
            AtomicFile atomicFile2 = this.a;
            dos.close();
            // The backup is deleted only after the stream is closed, which commits the write.
            atomicFile2.b.delete();
        } catch (Throwable th) {
            Util.g(dos);
            throw th;
        }
    }

    public final int b() {
        // A missing file and an unreadable one both give 0.
        if (!this.b.exists()) {
            return 0;
        }

        int result = 0;
        try (DataInputStream dis = new DataInputStream(this.a.b())) {
            result = dis.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
