/*
 * Keeps a source id and source store and, at construction, creates a scope and passes it with a
 * new SubtitleSyncCoroutine built on this loader to r.c.j; dispose() passes the same scope to
 * ci.c.m.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;

import app.player.sync.SubtitleSyncCoroutine;
import coroutines.b0_2;

public final class SourceSubtitleLoader implements Disposable {
    public final b0_2 scope;
    public final String sourceId;
    public final SourceStore2 store;

    public SourceSubtitleLoader(String sourceId, SourceStore2 store, ScopeProvider scopeProvider) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(store, "store");
        ci.c.r(scopeProvider, "scopeProvider");
        this.sourceId = sourceId;
        this.store = store;
        this.scope = scopeProvider.createScope(null);
        // Fields are assigned before this line, so the coroutine object receives a loader whose id
        // and store are already set.
        r.c.j(this.scope, null, 0, new SubtitleSyncCoroutine(this, null), 3);
    }

    @Override
    public final void dispose() {
        ci.c.m(this.scope, null);
    }
}
