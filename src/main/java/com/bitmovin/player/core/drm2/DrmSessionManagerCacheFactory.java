/*
 * Supplies a newly constructed DrmSessionManagerCache on each get call, taking no inputs.
 */
package com.bitmovin.player.core.drm2;

import dagger.internal.Factory;

public final class DrmSessionManagerCacheFactory implements Factory {
    @Override
    public final Object get() {
        return new DrmSessionManagerCache();
    }
}
