/*
 * Keeps the parser value in a kotlin Lazy, which computes it on first access and then reuses it.
 */
package com.bitmovin.player.core.util;

import app.integration.q1_2;

import mg.s0_2;

import kotlin.Lazy;

public final class AttributesParserHolder {
    public static final Lazy parserLazy = s0_2.b0(q1_2.L0);
}
