/*
 * Dagger factory that builds a new BaseUrlExclusionSelector on every get() call, using whatever
 * BaseUrlExclusionList the injected provider supplies at that moment.
 */
package com.bitmovin.player.core.dash;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseUrlExclusionSelectorFactory implements Factory {
    public final Provider baseUrlExclusionListProvider;

    public BaseUrlExclusionSelectorFactory(Provider baseUrlExclusionListProvider) {
        this.baseUrlExclusionListProvider = baseUrlExclusionListProvider;
    }

    @Override
    public final Object get() {
        // The provider is raw, so this cast is unchecked and fails here if the provider yields
        // another type.
        BaseUrlExclusionList baseUrlExclusionList = (BaseUrlExclusionList) baseUrlExclusionListProvider.get();
        return new BaseUrlExclusionSelector(baseUrlExclusionList);
    }
}
