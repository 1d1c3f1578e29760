/*
 * Creates a coroutine scope from the scope provider at construction. It immediately hands that
 * scope, together with a task built from the source store, this watcher and the source event
 * emitter, to a helper. dispose is the only member that acts on the scope after that.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;

public final class VideoQualityWatcher implements Disposable {
    public final CoroutineScope scope;
    public boolean isFiltering;
    /**
     * Starts as an empty list; together with isFiltering it is public, mutable state that the task
     * can reach through its reference to this watcher.
     */
    public List qualities;

    public VideoQualityWatcher(
            ScopeProvider scopeProvider,
            SourceStore2 store,
            SourceEventEmitter2 eventEmitter
    ) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");

        this.scope = scopeProvider.createScope(null);
        this.qualities = EmptyList.INSTANCE;

        r.c.j(
                this.scope,
                null,
                0,
                new i3.c(store, this, eventEmitter, null),
                3);
    }

    @Override
    public final void dispose() {
        ci.c.m(this.scope, null);
    }
}
