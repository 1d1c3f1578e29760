// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the signal response message): its raw bytes and one long field; parsing keeps the bytes.
package com.google.android.gms.internal.pal;

public class b9_2 {
    public byte[] raw = new byte[0];
    public long flags;

    public static b9_2 o0(byte[] data, r6_2 registry) throws zzaqa {
        if (data == null) {
            throw new zzaqa("no data");
        }
        b9_2 message = new b9_2();
        message.raw = data.clone();
        return message;
    }

    public static Builder S() {
        return new Builder();
    }

    public static void D0(b9_2 message, long flags) {
        message.flags = flags;
    }

    public static final class Builder {
        public Object s = new b9_2();

        public void f() {
        }

        public Object c() {
            return s;
        }
    }
}
