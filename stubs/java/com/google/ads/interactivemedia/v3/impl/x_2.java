package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.AdError;

/**
 * Stand-in for the IMA SDK's ad error event under its release-build name (no registry serves the
 * SDK): a the error, b the user context of the request it belongs to.
 */
public class x_2 {
    public final AdError a;
    public final Object b;

    public x_2(AdError error) {
        this(error, null);
    }

    public x_2(AdError error, Object userRequestContext) {
        this.a = error;
        this.b = userRequestContext;
    }
}
