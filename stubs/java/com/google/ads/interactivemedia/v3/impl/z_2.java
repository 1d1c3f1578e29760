package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.util.HashMap;

/**
 * Stand-in for the IMA SDK's video display session under its release-build name (no registry
 * serves the SDK): a holds the ads whose start was sent, b the messenger (may be null), c whether
 * the session reports; a(type, ad, data) sends one message on the video display channel.
 */
public final class z_2 {
    public final HashMap<AdMediaInfo, Boolean> a = new HashMap<>();
    public final p_2 b;
    public boolean c;
    private final String sid;

    public z_2(p_2 messenger, String sid, boolean reporting) {
        this.b = messenger;
        this.sid = sid;
        this.c = reporting;
    }

    public void a(JavaScriptMessage.MsgType type, AdMediaInfo ad, Object data) {
        if (b != null) {
            b.c_3.a(new JavaScriptMessage(JavaScriptMessage.MsgChannel.videoDisplay, type, sid, data));
        }
    }
}
