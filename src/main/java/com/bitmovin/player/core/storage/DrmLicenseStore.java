/*
 * Persists one DRM license blob per file through an AtomicFile, so a write replaces the old
 * contents only once it completes. The layout is an int version 0, an int byte count, then the
 * Base64 text of the data, and load reverses it. Checked exceptions escape from both methods as
 * undeclared throwables.
 */
package com.bitmovin.player.core.storage;

import android.util.Base64;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class DrmLicenseStore {
    public final File file;

    public final AtomicFile atomicFile;

    public DrmLicenseStore(File file) {
        this.file = file;
        this.atomicFile = new AtomicFile(file);
    }

    public final void save(byte[] data) {
        try {
            // Saving null deletes the stored license instead of writing an empty one.
            if (data == null) {
                this.atomicFile.delete();
                return;
            }
            DataOutputStream dataOutputStream = null;
            try {
                dataOutputStream = new DataOutputStream(this.atomicFile.startWrite());
                // File format version
                dataOutputStream.writeInt(0);
                byte[] encoded = Base64.encode(data, 0);
                dataOutputStream.writeInt(encoded.length);
                dataOutputStream.write(encoded);
                // endWrite closes the stream, which commits the new file, and then deletes the
                // backup.
                this.atomicFile.endWrite(dataOutputStream);
            } catch (Throwable th) {
                // On failure the stream is closed without endWrite, so the new contents are not
                // committed, and the error is rethrown.
                Util.closeQuietly(dataOutputStream);
                throw th;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final byte[] load() {
        try {
            if (!this.file.exists()) {
                return null;
            }
            try (DataInputStream dataInputStream = new DataInputStream(this.atomicFile.openRead())) {
                int version = dataInputStream.readInt();
                // Versions 0 and below are read. For example, a stored version of 1 raises
                // "Unsupported drm file version: 1".
                if (version <= 0) {
                    int length = dataInputStream.readInt();
                    byte[] encoded = new byte[length];
                    // A single read must fill the whole array, and a short read is treated as a
                    // corrupt file. A negative stored length fails when the array is allocated.
                    if (length == dataInputStream.read(encoded)) {
                        return Base64.decode(encoded, 0);
                    }
                    throw new IOException("Invalid drm file");
                } else {
                    throw new IOException("Unsupported drm file version: " + version);
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
