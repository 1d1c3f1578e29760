// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (a byte string): reads a stream whole.
package com.google.android.gms.internal.pal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class i6_2 {
    private final byte[] bytes;

    private i6_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static i6_2 A(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new i6_2(out.toByteArray());
    }

    public byte[] D() {
        return bytes.clone();
    }
}
