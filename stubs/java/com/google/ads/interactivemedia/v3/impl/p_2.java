package com.google.ads.interactivemedia.v3.impl;

/**
 * Stand-in for the IMA SDK's messenger to its JavaScript side under its release-build name (no
 * registry serves the SDK): c_3 is the bridge that takes each message.
 */
public final class p_2 {
    public final Bridge c_3;

    public p_2(Bridge bridge) {
        this.c_3 = bridge;
    }

    public interface Bridge {
        void a(JavaScriptMessage message);
    }
}
