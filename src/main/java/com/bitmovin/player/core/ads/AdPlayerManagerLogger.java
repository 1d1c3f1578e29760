/*
 * Holds one static logger keyed to the AdPlayerManager class.
 */
package com.bitmovin.player.core.ads;

import ip.a_2;
import ip.b_2;

public final class AdPlayerManagerLogger {
    public static final a_2 LOGGER = b_2.d(AdPlayerManager.class);
}
