package com.google.ads.interactivemedia.v3.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IMA SDK's base ads manager under its release-build name (no registry serves the
 * SDK): it holds the listeners the player attaches, the ad event listeners (c_3) and the ad error
 * listeners (d.s). e sends a message to the manager's JavaScript ad session; this stand-in serves
 * no ads, so it has no session and never calls its listeners.
 */
public class d_2 {
    public final List<Object> c_3 = new ArrayList<>();
    public final x4_2 d = new x4_2();

    public void e(JavaScriptMessage.MsgType msgType) {
    }
}
