package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Stand-in for the IMA SDK's audio ad display container under its release-build name (no registry
 * serves the SDK): a display container without a UI container.
 */
public class g0_2 extends w_2 {
    public final Context context;

    public g0_2(Context context, VideoAdPlayer player) {
        super(null, player);
        this.context = context;
    }
}
