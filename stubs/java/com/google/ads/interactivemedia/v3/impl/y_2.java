package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.zzc;

import java.util.Map;

/**
 * Stand-in for the IMA SDK's ad event under its release-build name (no registry serves the SDK):
 * a the event type, b the ad it concerns (or null), c the event's ad data.
 */
public class y_2 {
    public final na.e_2 a;
    public final zzc b;
    public final Map<String, String> c;

    public y_2(na.e_2 type, zzc ad, Map<String, String> adData) {
        this.a = type;
        this.b = ad;
        this.c = adData;
    }
}
