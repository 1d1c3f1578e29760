/*
 * Dagger factory that builds a new SourceStore on each get(), using the String the source-id
 * provider returns.
 */
package com.bitmovin.player.core.state;

import com.google.android.gms.internal.ads.q21;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceStoreFactory2 implements Factory {

    public final Provider sourceIdProvider;

    public SourceStoreFactory2(q21 sourceIdProvider) {
        this.sourceIdProvider = sourceIdProvider;
    }

    @Override
    public final Object get() {
        String string = (String) this.sourceIdProvider.get();
        return new SourceStore(string);
    }
}
