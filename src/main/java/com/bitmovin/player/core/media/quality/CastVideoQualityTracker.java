/*
 * Tracks video quality during casting. It subscribes to cast events for player state, available
 * qualities and remote quality changes, and to cast-stop and source-unload events from the event
 * emitter. The current quality is read from the last cast player state it holds. Two instances of
 * CastVideoQualityEventHandler, told apart by the index passed at creation, serve the
 * available-qualities and remote-change events. dispose detaches both before the base class
 * disposes the rest.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventSubscriber;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.QualityTrackerBase;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.JvmClassMappingKt;

public class CastVideoQualityTracker extends QualityTrackerBase<VideoQuality> implements VideoQualitySource {
    /**
     * Shares its handler class with remoteQualityListener; the second constructor argument (0
     * here, 1 below) is what tells the two instances apart.
     */
    public final CastVideoQualityEventHandler availableQualitiesListener = new CastVideoQualityEventHandler(this, 0);
    public final CastVideoQualityEventHandler remoteQualityListener = new CastVideoQualityEventHandler(this, 1);

    public CastVideoQualityTracker(
            CastPlayerController castPlayerController,
            EventEmitter2 eventEmitter,
            ManifestSources manifestSources) {
        super(VideoQualitySource.AUTO_QUALITY, castPlayerController, eventEmitter, manifestSources);
        EventSubscriber eventSubscriber = this.listenerRegistry;
        // Cast player-state events go to the base class's disposeListener, registered on the same
        // subscriber as the quality listeners.
        eventSubscriber.subscribeWithClass(
                PrivateCastEvent.PlayerState.class, this.disposeListener);
        EventEmitter2 eventBus = this.eventEmitter;
        // Cast stop and source unload are watched through the event emitter rather than the cast
        // subscriber, so dispose here does not detach them itself.
        eventBus.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CastStopped.class), this.qualityChangeListener);
        eventBus.on(JvmClassMappingKt.getKotlinClass(SourceEvent.Unloaded.class), this.trackChangeListener);
        EventSubscriber eventSubscriber2 = this.listenerRegistry;
        eventSubscriber2.subscribeWithClass(
                PrivateCastEvent.GetAvailableVideoQualities.class, this.availableQualitiesListener);
        eventSubscriber2.subscribeWithClass(
                PrivateCastEvent.RemoteVideoQualityChanged.class, this.remoteQualityListener);
    }

    @Override
    public final void dispose() {
        EventSubscriber eventSubscriber = this.listenerRegistry;
        // Both quality listeners are taken off the subscriber (its subscribe(listener) removes a
        // listener) before the base class disposes the rest.
        eventSubscriber.subscribe(this.availableQualitiesListener);
        eventSubscriber.subscribe(this.remoteQualityListener);
        super.dispose();
    }

    @Override
    public final VideoQuality getCurrentQuality() {
        PlayerState playerState = this.playerState;
        // Returns null while no cast player state is held.
        return playerState != null ? playerState.videoQuality : null;
    }
}
