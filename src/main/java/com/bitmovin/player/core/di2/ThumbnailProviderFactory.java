/*
 * Holds a ThumbnailProvider module and returns null from every get call; a null module makes get
 * throw NullPointerException instead.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class ThumbnailProviderFactory implements b_2 {

    public final ThumbnailProvider module;

    public ThumbnailProviderFactory(ThumbnailProvider module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return null;
    }
}
