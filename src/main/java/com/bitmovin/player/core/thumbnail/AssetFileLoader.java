/*
 * Thumbnail loader for tracks stored in the app's assets. loadTrack is suspend-style: it passes a
 * ThumbnailTrackLoadTask, the scope provider's IO dispatcher and the caller's continuation to
 * r.c.q.
 */
package com.bitmovin.player.core.thumbnail;

import android.content.res.AssetManager;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AssetFileLoader implements ThumbnailLoader {

    public final AssetManager assetManager;

    public final ScopeProvider scopeProvider;

    public AssetFileLoader(AssetManager asset, ScopeProvider scopeProvider) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        this.assetManager = asset;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object loadTrack(String str, Continuation continuation) {
        // Passing this gives the task access to assetManager.
        return r.c.q(new ThumbnailTrackLoadTask(str, this, null), this.scopeProvider.getDispatcherProvider().ioDispatcher, continuation);
    }
}
