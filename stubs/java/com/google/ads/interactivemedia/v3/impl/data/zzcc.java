package com.google.ads.interactivemedia.v3.impl.data;

/** Stand-in for the IMA SDK's ad UI elements under their release-build name (no registry serves the SDK). */
public enum zzcc {
    AD_ATTRIBUTION,
    COUNTDOWN
}
