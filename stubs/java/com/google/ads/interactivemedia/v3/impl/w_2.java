package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Map;

/**
 * Stand-in for the IMA SDK's ad display container under its release-build name (no registry
 * serves the SDK): a the UI container (null for audio ads), e the video ad player, b the companion
 * slots by key; f counts the slot keys handed out.
 */
public class w_2 {
    public static int f;

    public final ViewGroup a;
    public final VideoAdPlayer e;
    public Map<String, e_2> b;

    public w_2(ViewGroup container, VideoAdPlayer player) {
        this.a = container;
        this.e = player;
    }
}
