/*
 * get always returns null after touching NullableModule.INSTANCE; nothing is built.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class NullableFactory implements b_2 {
    @Override
    public final Object get() {
        NullableModule.INSTANCE.getClass();
        return null;
    }
}
