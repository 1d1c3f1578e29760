/*
 * Each get call builds a new, empty AdsLoaderStoreImpl, so no state is shared between calls.
 */
package com.bitmovin.player.core.ima;

import tm.b_2;

public final class AdsLoaderStoreFactory implements b_2 {
    @Override
    public final Object get() {
        return new AdsLoaderStoreImpl();
    }
}
