/*
 * Abstract base for a tracker of one kind of Quality, holding an initial and a current quality, a
 * list of pending qualities, a PlayerState slot and three listeners bound to itself. Subclasses
 * inherit dispose, which hands disposeListener to the CastPlayerController's subscribe and removes
 * both PlaybackResetListener instances from the EventEmitter2.
 */
package com.bitmovin.player.core.source3;

import android.annotation.SuppressLint;

import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;

import java.util.ArrayList;

import app.listeners.CastStateListener;
import app.listeners.PlaybackResetListener;

@SuppressLint("UnsafeOptInUsageError")
public abstract class QualityTrackerBase<E extends Quality> implements Disposable {
    public boolean isActive = false;
    /**
     * Created in field initializers, before the constructor body runs; the int argument, 0 here
     * and 1 for trackChangeListener, is the only difference between the two PlaybackResetListener
     * fields.
     */
    public final PlaybackResetListener qualityChangeListener = new PlaybackResetListener(this, 0);
    public final CastStateListener disposeListener = new CastStateListener(this);
    public final PlaybackResetListener trackChangeListener = new PlaybackResetListener(this, 1);
    public final CastPlayerController listenerRegistry;
    public final EventEmitter2 eventEmitter;
    public final ManifestSources sourceProvider;
    public final Quality initialQuality;
    public final ArrayList pendingQualities;
    public Quality currentQuality;
    public PlayerState playerState;

    public QualityTrackerBase(Quality initialQuality, CastPlayerController listenerRegistry, EventEmitter2 eventEmitter,
            ManifestSources sourceProvider) {
        ci.c.o(initialQuality);
        this.listenerRegistry = listenerRegistry;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.initialQuality = initialQuality;
        this.pendingQualities = new ArrayList<>();
        this.pendingQualities.clear();
        // currentQuality starts as the same object as initialQuality; isActive stays false and
        // playerState null until something else sets them.
        this.currentQuality = initialQuality;
        this.isActive = false;
        this.playerState = null;
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        // The cast subscriber's subscribe(listener) takes the listener off every event class.
        this.listenerRegistry.subscribe(this.disposeListener);
        // off receives the same instances held in the final fields; a newly constructed listener
        // would be a different object.
        this.eventEmitter.off(this.qualityChangeListener);
        this.eventEmitter.off(this.trackChangeListener);
    }

    public final void snapshotQualities() {
        new ArrayList<>(this.pendingQualities);
        new ArrayList<>();
        throw null;
    }
}
