/*
 * Maps the player's IMA UI element enum onto the matching UI element constants of the IMA SDK.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.google.ads.interactivemedia.v3.impl.data.zzcc;

import kotlin.NoWhenBranchMatchedException;

public final class ImaUiElementMapper {
    public static final zzcc toGoogleUiElement(ImaUiElement imaUiElement) {
        ci.c.r(imaUiElement, "<this>");
        int iOrdinal = imaUiElement.ordinal();
        if (iOrdinal == 0) {
            zzcc AD_ATTRIBUTION = na.i_2.a_5;
            ci.c.q(AD_ATTRIBUTION, "AD_ATTRIBUTION");
            return AD_ATTRIBUTION;
        }
        // Ordinal 0 gives the AD_ATTRIBUTION constant and ordinal 1 gives the COUNTDOWN constant.
        // Any other ordinal throws NoWhenBranchMatchedException.
        if (iOrdinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        zzcc COUNTDOWN = na.i_2.b;
        ci.c.q(COUNTDOWN, "COUNTDOWN");
        return COUNTDOWN;
    }
}
