/**
 * Stand-in for a class of statics that the release build merged under this name; only u (React
 * Native's PixelUtil.toPixelFromDIP, dp to pixels) is called by the files that build.
 */
package com.bumptech.glide;

import com.facebook.react.uimanager.PixelUtil;

public final class c {
    private c() {
    }

    public static float u(float dp) {
        return PixelUtil.toPixelFromDIP(dp);
    }
}
