/*
 * Holds the collaborators for cast media loading, a scope requested at construction, and a mutable
 * pending-result field.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.util.EmptyContainer;

public final class CastMediaLoader {

    public final wn.b0_2 scope;
    public final EmptyContainer dependencyCreator;
    public final ScopeProvider scopeProvider;
    public final EventEmitter2 eventEmitter;

    public CastMediaLoader(
        EmptyContainer dependencyCreator,
        ScopeProvider scopeProvider,
        EventEmitter2 eventEmitter
    ) {
        this.dependencyCreator = dependencyCreator;
        this.scopeProvider = scopeProvider;
        this.eventEmitter = eventEmitter;
        // The scope is requested last, under the name "CastMediaLoader", once the other fields are
        // set.
        this.scope = scopeProvider.createScope("CastMediaLoader");
    }

    public com.google.android.gms.common.api.PendingResult loader;

}
