package na;

import com.google.ads.interactivemedia.v3.impl.data.zzcc;

/**
 * Stand-in for the IMA SDK's UI element constants under their release-build names (no registry
 * serves the SDK): a_5 the ad attribution, b the countdown.
 */
public final class i_2 {
    public static final zzcc a_5 = zzcc.AD_ATTRIBUTION;
    public static final zzcc b = zzcc.COUNTDOWN;

    private i_2() {
    }
}
