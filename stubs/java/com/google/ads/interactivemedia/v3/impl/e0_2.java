package com.google.ads.interactivemedia.v3.impl;

import java.util.List;

/**
 * Stand-in for the IMA SDK's ads manager under its release-build name (no registry serves the
 * SDK). b() is the manager's destroy: it drops the attached listeners. m holds the cue points in
 * seconds (negative for the end of the content), null until the SDK reports them. This stand-in
 * serves no ads.
 */
public class e0_2 extends d_2 {
    public boolean destroyed;
    public List<Float> m;

    public void b() {
        destroyed = true;
        c_3.clear();
        d.s.clear();
    }
}
