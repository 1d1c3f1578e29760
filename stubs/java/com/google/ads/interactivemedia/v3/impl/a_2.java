package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/**
 * Stand-in for the IMA SDK's ads request under its release-build name (no registry serves the
 * SDK): a the ad tag URL, b the content progress provider, f the VAST load timeout in
 * milliseconds, g the request's user context.
 */
public class a_2 {
    public String a;
    public ContentProgressProvider b;
    public float f;
    public Object g;
}
