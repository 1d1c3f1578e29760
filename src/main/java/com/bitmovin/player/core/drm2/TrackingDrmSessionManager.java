/*
 * Forwards prepare, setPlayer, getCryptoType and release to the wrapped DefaultDrmSessionManager,
 * but answers preacquireSession with the empty reference and, in acquireSession, takes an extra
 * reference on each non-null session and records it.
 */
package com.bitmovin.player.core.drm2;

import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;

import java.util.ArrayList;

import runtime.KotlinHelpers;

/**
 * A wrapper around a [DefaultDrmSessionManager] that keeps track of the sessions it acquires.
 */
@RequiresApi(18)
public final class TrackingDrmSessionManager implements DrmSessionManager {
    public final DefaultDrmSessionManager wrapped;
    /**
     * Gains one entry per successful acquireSession call, so a session acquired twice appears
     * twice; nothing in this class removes entries.
     */
    public final ArrayList<DrmSession> sessions = new ArrayList<>();

    public TrackingDrmSessionManager(DefaultDrmSessionManager drmSessionManager) {
        this.wrapped = drmSessionManager;
    }

    @Override
    public final void prepare() {
        this.wrapped.prepare();
    }

    @Override
    public final void setPlayer(Looper p0, PlayerId id) {
        KotlinHelpers.checkNotNullParameter(p0, "p0");
        this.wrapped.setPlayer(p0, id);
    }

    @Override
    public final DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // Not forwarded: no session is preacquired through this wrapper, whatever the format.
        return DrmSessionReference.EMPTY;
    }

    @Override
    public final int getCryptoType(Format p0) {
        KotlinHelpers.checkNotNullParameter(p0, "p0");
        return this.wrapped.getCryptoType(p0);
    }

    @Override
    public final DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        KotlinHelpers.checkNotNullParameter(format, "format");
        DrmSession session = this.wrapped.acquireSession(eventDispatcher, format);
        if (session != null) {
            // Adds one reference on top of the one handed to the caller, so the caller's own
            // release does not bring the session's count to zero.
            session.acquire(eventDispatcher);
            this.sessions.add(session);
        }

        return session;
    }

    @Override
    public final void release() {
        // Only the wrapped manager is released; the tracked sessions and their extra references
        // are left as they are.
        this.wrapped.release();
    }
}
