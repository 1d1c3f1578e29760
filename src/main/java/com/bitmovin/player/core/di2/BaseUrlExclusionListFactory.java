/*
 * Returns a new BaseUrlExclusionList on every get call; no provider or input is involved.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;

import tm.b_2;

public final class BaseUrlExclusionListFactory implements b_2 {
    @Override
    public final Object get() {
        ExoPlayerModule.INSTANCE.getClass();
        return new BaseUrlExclusionList();
    }
}
