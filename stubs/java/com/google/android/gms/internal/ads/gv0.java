/** Stand-in for the ads SDK's gmsg connection info under its release-build name: b() gives the request payload it was made with. */
package com.google.android.gms.internal.ads;

public final class gv0 {
    private final byte[] payload;

    public gv0(byte[] payload) {
        this.payload = payload;
    }

    public byte[] b() {
        return payload;
    }
}
