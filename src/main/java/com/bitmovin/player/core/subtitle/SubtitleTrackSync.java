/*
 * At construction, creates a scope and passes it with a new SubtitleTrackObserver, built from the
 * state store, this sync and the subtitle track controller, to r.c.j; dispose() passes that same
 * scope to ci.c.m.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;

import app.player.sync.SubtitleTrackObserver;
import coroutines.b0_2;
import coroutines.d1_2;

public final class SubtitleTrackSync implements Disposable {
    /**
     * Public and mutable, like job; the observer receives this instance and so can reach both
     * fields.
     */
    public SubtitleTrack currentTrack;
    public final b0_2 scope;
    public d1_2 job = null;

    public SubtitleTrackSync(StateStore2 store, ScopeProvider scopeProvider, SubtitleTrackController subtitleTrackController) {
        ci.c.r(store, "store");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(subtitleTrackController, "subtitleTrackController");
        this.scope = scopeProvider.createScope(null);
        r.c.j(this.scope, null, 0, new SubtitleTrackObserver(store, this, subtitleTrackController), 3);
    }

    @Override
    public final void dispose() {
        ci.c.m(this.scope, null);
    }
}
