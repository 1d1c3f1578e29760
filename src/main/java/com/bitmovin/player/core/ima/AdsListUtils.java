/*
 * Returns true only for a non-null e0_2 whose m list exists and is empty; a null argument or a
 * null list gives false.
 */
package com.bitmovin.player.core.ima;

import com.google.ads.interactivemedia.v3.impl.e0_2;

import java.util.List;

public final class AdsListUtils {
    public static final boolean isEmptyCompanionList(e0_2 adsManager) {
        if (adsManager != null) {
            List companions = adsManager.m;
            if (companions != null && companions.size() == 0) {
                return true;
            }
        }
        return false;
    }
}
