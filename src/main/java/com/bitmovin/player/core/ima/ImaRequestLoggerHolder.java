/*
 * Holds a kotlin.Lazy from s0_2.b0(q1_2.E0), created once when the class is initialized.
 */
package com.bitmovin.player.core.ima;

import app.integration.q1_2;
import mg.s0_2;

public final class ImaRequestLoggerHolder {

    public static final kotlin.Lazy lazyLogger = s0_2.b0(q1_2.E0);
}
