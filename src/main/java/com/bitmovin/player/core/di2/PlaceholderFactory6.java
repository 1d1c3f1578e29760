/*
 * Keeps a Placeholder module and returns null on each get call; a null module makes get throw
 * NullPointerException instead.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class PlaceholderFactory6 implements b_2 {

    public final Placeholder module;

    public PlaceholderFactory6(Placeholder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return null;
    }
}
