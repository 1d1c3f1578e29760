package com.google.ads.interactivemedia.v3.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IMA SDK's base ads manager under its release-build name (no registry serves the
 * SDK): it only holds the listeners the player attaches, the ad event listeners (c_3) and the ad
 * error listeners (d.s). This stand-in serves no ads, so it never calls them.
 */
public class d_2 {
    public final List<Object> c_3 = new ArrayList<>();
    public final ErrorListeners d = new ErrorListeners();

    /** The SDK's holder of ad error listeners. */
    public static final class ErrorListeners {
        public final List<Object> s = new ArrayList<>();
    }
}
