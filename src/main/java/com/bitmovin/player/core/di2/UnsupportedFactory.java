/*
 * get never returns a value; each call ends in a NullPointerException.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class UnsupportedFactory implements b_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
