package com.google.ads.interactivemedia.v3.impl;

import android.net.Uri;

/**
 * Stand-in for the IMA SDK's host page addresses under their release-build name (no registry
 * serves the SDK): a the release page, b the debug page. The stand-in loads no host page, so both
 * are blank.
 */
public final class i_2 {
    public static final Uri a = Uri.parse("about:blank");
    public static final Uri b = Uri.parse("about:blank");

    private i_2() {
    }
}
