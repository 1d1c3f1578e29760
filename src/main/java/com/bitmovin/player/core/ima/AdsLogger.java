/*
 * Holds one static logger, built once at class initialization by b_2.d from AdItemState's class.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.ads.AdItemState;
import ip.a_2;
import ip.b_2;

public final class AdsLogger {

    public static final a_2 logger;

    static {
        a_2 adLogger = b_2.d(AdItemState.class);
        ci.c.q(adLogger, "getLogger(...)");
        logger = adLogger;
    }
}
