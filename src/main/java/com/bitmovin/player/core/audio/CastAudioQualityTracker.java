/*
 * Selects nothing locally, unlike AudioTrackSelector: the quality comes from the last PlayerState
 * held in the base class's field, read on demand by getAudioQuality.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.QualityTrackerBase;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Tracks the audio quality of a cast session from the receiver's player state (the audio twin of
 * CastVideoQualityTracker): the state is recorded as it arrives, and a stopped cast session or an
 * unloaded source resets the tracker.
 */
public class CastAudioQualityTracker extends QualityTrackerBase<AudioQuality> implements AudioQualitySource {

    /**
     * Registers the base class's listeners for receiver player-state events, cast stop and source
     * unload. Nothing in this class unsubscribes them.
     */
    public CastAudioQualityTracker(
            CastPlayerController castPlayerController,
            EventEmitter2 eventEmitter,
            ManifestSources manifestSources) {
        super(AudioQualitySource.AUTO_QUALITY, castPlayerController, eventEmitter, manifestSources);
        // Player-state events arrive through listenerRegistry, while the other two go through the
        // event emitter.
        this.listenerRegistry.subscribeWithClass(PrivateCastEvent.PlayerState.class, this.disposeListener);
        this.eventEmitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CastStopped.class), this.qualityChangeListener);
        this.eventEmitter.on(JvmClassMappingKt.getKotlinClass(SourceEvent.Unloaded.class), this.trackChangeListener);
    }

    @Override
    public final AudioQuality getAudioQuality() {
        // Copied to a local so that the null check and the read see the same object, even if the
        // field is replaced between them.
        PlayerState playerState = this.playerState;
        // Null until a remote player state has been received.
        return playerState != null ? playerState.audioQuality : null;
    }
}
