/*
 * Plays queued progressive ads one at a time on a separate ad player, pausing and resuming the
 * content around them. enqueue adds an item to adQueue and calls playNextAd. When no item is
 * current, playNextAd makes the queue head currentAd and either waits for its status listener or
 * pauses the content and posts loadAdSource to the main handler. loadAdSource hooks the load,
 * finish and error listeners and loads the item's source. startAd builds the ad and its break,
 * starts the ad player and emits the start events. finishCurrentAd undoes all this, positions the
 * content, emits the finish events and moves on to the next ad or back to the content; currentAd
 * and the enabled flag of adBreakState are the state these steps share.
 */
package com.bitmovin.player.core.ads2;

import android.os.Handler;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.advertising.DefaultAdBreak;
import com.bitmovin.player.core.advertising.DefaultLinearAd;
import com.bitmovin.player.core.ads.AdBreakEndListener;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdPlayer;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.AdStatusChangeListener;
import com.bitmovin.player.core.ads.AdStatusUtils;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ForwardingPlayer;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.PlaybackStateKt;
import com.bitmovin.player.core.state.StateStore2;
import player.bridge.TimeListener;

import app.ads.AdDurationInfoAction;
import app.ads.PlayPauseTask;
import app.ads.PlaybackFinishedAdapter;
import app.ads.PlayerStateCollectorKt;
import app.ads.SourceLoadAdapter;

import wn.b0_2;

import ci.c;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

public final class ProgressiveAdPlayer implements AdPlayer {

    /**
     * Progressive ads that are queued to play.
     */
    public final LinkedBlockingQueue<AdItemState> adQueue;
    /**
     * Stored once so that addStatusListener and removeStatusListener get the same object; a fresh
     * method reference made at each call need not equal the one that was registered.
     */
    public final AdStatusChangeListener adStateListener;
    public final Handler mainHandler;
    public final PlaybackService playbackService;
    public final TimeShiftSource timeService;
    public final EventEmitter2 eventEmitter;
    public final ForwardingPlayer adPlayback;
    public final b0_2 scope;
    /**
     * Its monitor guards the enabled flag, which startAd sets and finishCurrentAd clears, so the
     * start and finish events for one ad are emitted as a pair.
     */
    public final AdQuartileTracker adBreakState;
    public final StateStore2 store;
    /**
     * The one item being loaded or played, or null when idle; playNextAd takes a new item only
     * while this is null.
     */
    public AdItemState currentAd;

    public ProgressiveAdPlayer(ForwardingPlayer adPlayback, Handler mainHandler, StateStore2 store, ScopeProvider scopeProvider, TimeShiftSource timeService, PlaybackService playbackService, AdQuartileTracker adBreakState, EventEmitter2 eventEmitter) {
        c.r(mainHandler, "mainHandler");
        c.r(store, "store");
        c.r(scopeProvider, "scopeProvider");
        c.r(timeService, "timeService");
        c.r(playbackService, "playbackService");
        c.r(eventEmitter, "eventEmitter");
        this.adPlayback = adPlayback;
        this.mainHandler = mainHandler;
        this.store = store;
        this.timeService = timeService;
        this.playbackService = playbackService;
        this.adBreakState = adBreakState;
        this.eventEmitter = eventEmitter;
        adQueue = new LinkedBlockingQueue<>();
        scope = scopeProvider.createScope("ProgressiveAdPlayer");
        // Runs PlayerStateCollectorKt.collectPlayerState for this player, in the scope created
        // just above.
        r.c.j(scope, null, 0, (Function2<Object, Continuation<? super Unit>, Object>) (coroutineScope, continuation) -> PlayerStateCollectorKt.collectPlayerState(this, continuation), 3);
        adStateListener = this::onAdStatusChanged;
    }

    /**
     * The status listener of the item that is current (the release build's merged listener class,
     * its ad player branch): an item that was waiting for its load starts once it is loaded, as a
     * loaded item does in playNextAd; an item that fails or is destroyed ends its ad, and the
     * next ad or the content goes on.
     */
    public final void onAdStatusChanged(AdItemState adItem, AdState status) {
        // Items other than the current one are ignored, so a late status from an item already
        // replaced or finished cannot start or end the wrong ad.
        if (adItem != currentAd) {
            return;
        }
        if (status == AdState.LOADED) {
            // Content is paused before the load is posted, so it does not keep playing while the
            // ad source loads.
            PlaybackStateKt.pause(store, eventEmitter, false);
            mainHandler.post(() -> loadAdSource(adItem));
        } else if (AdStatusUtils.isTerminal(status)) {
            // playNext is true, so the next queued ad starts, or content playback resumes if no ad
            // becomes active.
            finishCurrentAd(true);
        }
    }

    /**
     * The ad start task (the release build's merged runnable, its ad player branch). The load and
     * playback-finished listeners are registered before the source is loaded, so events raised by
     * the load reach this player.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void loadAdSource(AdItemState adItem) {
        adPlayback.addListener(JvmClassMappingKt.getKotlinClass(SourceEvent.Load.class), (Function1) new SourceLoadAdapter(this));
        adPlayback.addListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.PlaybackFinished.class), (Function1) new PlaybackFinishedAdapter(this));
        // The item's timeListener is registered as the error listener; finishCurrentAd and
        // destroyCurrentAd remove that same object.
        adPlayback.addErrorListener(PlayerEvent.Error.class, (Function1) adItem.timeListener);
        // An index outside the item's sources throws here.
        adPlayback.loadUrl(adItem.adItem.sources[adItem.sourceIndex].tag);
    }

    /**
     * Builds the ad and its break for currentAd, tells the ad player to play and emits
     * AdBreakStarted and AdStarted. With no current item the ad player is still told to play, but
     * no ad is built and no start event is sent.
     */
    public static final void startAd(ProgressiveAdPlayer player) {
        String str;
        DefaultLinearAd linearAd;
        DefaultAdBreak adBreak;
        AdConfig adConfig;
        AdItemState adItemState = player.currentAd;
        if (adItemState != null) {
            // One random id serves as both the ad id and the break id.
            String uuid = UUID.randomUUID().toString();
            c.q(uuid, "toString(...)");
            double adDuration = player.adPlayback.getDuration();
            String url = adItemState.adItem.sources[adItemState.sourceIndex].tag;
            linearAd = new DefaultLinearAd(0, 0, adDuration, uuid, null, url, null, null, 427);
            adItemState.setAd(linearAd);
            // The break offset comes from getOffsetOrZero with the content duration;
            // replaceContentDuration is null when the item has no AdConfig.
            adBreak = new DefaultAdBreak(uuid, adItemState.getOffsetOrZero(player.timeService.getDuration()), c.I(linearAd), (adConfig = adItemState.adConfig) != null ? adConfig.getReplaceContentDuration() : null);
            adItemState.adBreak = adBreak;
        }
        // The load listener goes, so a later load of the ad player does not start the ad again.
        player.adPlayback.removeListenerForAllEvents((Function1) new SourceLoadAdapter(player));
        ForwardingPlayer forwardingPlayer = player.adPlayback;
        // Mode 0 is the one play() posts, while pause() and skipAd() post mode 1.
        PlayPauseTask playRunnable = new PlayPauseTask(forwardingPlayer, 0);
        player.mainHandler.post(playRunnable);
        AdItemState currentAdNow = player.currentAd;
        if (currentAdNow != null) {
            AdQuartileTracker adQuartileTracker = player.adBreakState;
            // finishCurrentAd takes the same lock, so the events and the enabled flag change
            // together.
            synchronized (adQuartileTracker) {
                double duration = adQuartileTracker.timeService.getDuration();
                String position = currentAdNow.adItem.position;
                adQuartileTracker.eventEmitter.emit(new PlayerEvent.AdBreakStarted(currentAdNow.adBreak));
                EventEmitter2 eventEmitter2 = adQuartileTracker.eventEmitter;
                AdSourceType adSourceType = AdSourceType.Progressive;
                Ad ad = currentAdNow.ad;
                // The click-through URL is null when the item has no ad or the ad has no URL. The
                // ad's duration comes from the tracker's player, and its offset from the content
                // duration.
                eventEmitter2.emit(new PlayerEvent.AdStarted(adSourceType, (ad == null || (str = ad.getClickThroughUrl()) == null) ? null : str, 0, adQuartileTracker.player.getDuration(), currentAdNow.getOffsetOrZero(duration), position, 0.0d, currentAdNow.ad));
                // With this set, finishCurrentAd emits AdFinished and AdBreakFinished; an item
                // that ends before reaching this point gets no finish events.
                adQuartileTracker.enabled = true;
            }
        }
    }

    @Override
    public final void enqueue(AdItemState adItem) {
        // Items in a terminal status are logged and dropped, never queued.
        if (AdStatusUtils.isTerminal(adItem.status)) {
            InternalLogger.log("ad is not played because it has an error or is already destroyed: " + adItem);
            return;
        }
        adQueue.add(adItem);
        // If an ad is already current, playNextAd returns at once and this item waits in the
        // queue.
        playNextAd();
    }

    @Override
    public final void skipAd() {
        // Only an ad that startAd has built can be skipped; an item still waiting for its load is
        // left as it is.
        if (hasActiveAd()) {
            PlayPauseTask pauseRunnable = new PlayPauseTask(adPlayback, 1);
            mainHandler.post(pauseRunnable);
            // The ad player is paused, then the ad ends with playNext, so the next ad or the
            // content follows.
            finishCurrentAd(true);
        }
    }

    public final void destroyCurrentAd() {
        AdItemState adItemState = currentAd;
        if (adItemState != null) {
            // The status listener is removed before the status becomes DESTROYED below, so that
            // change does not come back through onAdStatusChanged into finishCurrentAd.
            adItemState.removeStatusListener(adStateListener);
            TimeListener timeListener = adItemState.timeListener;
            adPlayback.removeListenerForAllEvents((Function1) timeListener);
            adItemState.addedAds.clear();
            AdItemState currentAdCopy = adItemState;
            AdItemState adItemState2 = currentAd;
            if (adItemState2 != null) {
                // Clearing the ad makes hasActiveAd false from here on.
                adItemState2.setAd(null);
                adItemState2.adBreak = null;
            }
            currentAdCopy.setStatus(AdState.DESTROYED);
            // A null currentAd lets playNextAd take the next queued item.
            currentAd = null;
        }
    }

    public final void finishCurrentAd(boolean playNext) {
        AdItemState adItemState = currentAd;
        // With no current ad nothing happens, not even the move to the next ad.
        if (adItemState == null) {
            return;
        }
        // The error and playback-finished listeners go before the content seek, so later events of
        // the ad player no longer reach this item.
        adPlayback.removeListenerForAllEvents((Function1) adItemState.timeListener);
        adPlayback.removeListenerForAllEvents((Function1) new PlaybackFinishedAdapter(this));
        StateStore2 stateStore2 = store;
        TimeShiftSource timeShiftSource = this.timeService;
        PlaybackService playbackService = this.playbackService;
        AdDurationInfoAction onDurationInfoReceived = new AdDurationInfoAction(this);
        // AdOffsetSeeker positions the content for this item, with AdDurationInfoAction as its
        // duration callback; it runs before destroyCurrentAd, while the item still holds its
        // state.
        AdOffsetSeeker.seekToAdOffset(adItemState, stateStore2, timeShiftSource, playbackService, onDurationInfoReceived);
        PlayerEvent.AdFinished adFinished = new PlayerEvent.AdFinished(adItemState.ad);
        PlayerEvent.AdBreakFinished adBreakFinished = new PlayerEvent.AdBreakFinished(adItemState.adBreak);
        destroyCurrentAd();
        AdQuartileTracker adQuartileTracker = this.adBreakState;
        synchronized (adQuartileTracker) {
            // enabled is false when startAd never emitted the start events for this ad, and then
            // no finish events are sent. It is reset afterwards so that a second finish cannot
            // repeat them.
            if (adQuartileTracker.enabled) {
                // The finish events were built before destroyCurrentAd() cleared the ad and
                // break on the item.
                adQuartileTracker.eventEmitter.emit(adFinished);
                adQuartileTracker.eventEmitter.emit(adBreakFinished);
                adQuartileTracker.enabled = false;
            }
        }
        // Every AdBreakEndListener from the ad player is told the break ended, whether or not
        // finish events were sent.
        Iterator iterator = adPlayback.getVideoAdPlayerCallbacks().iterator();
        while (iterator.hasNext()) {
            ((AdBreakEndListener) iterator.next()).onAdBreakFinished();
        }
        if (playNext) {
            playNextAd();
            // An item that was picked up but still waits for its load has no ad yet, so content
            // resumes here; when that item loads later, onAdStatusChanged pauses the content
            // again.
            if (!hasActiveAd()) {
                PlaybackStateKt.play(store, eventEmitter);
            }
        }
    }

    @Override
    public final boolean hasActivePlayer() {
        return hasActiveAd();
    }

    public final boolean hasActiveAd() {
        AdItemState adItemState = currentAd;
        // True only between startAd setting the ad and destroyCurrentAd clearing it, so an item
        // waiting for its load counts as inactive.
        return (adItemState != null ? adItemState.ad : null) != null;
    }

    public final void playNextAd() {
        // Only one item is current at a time, and the queue is not read while one is.
        if (currentAd != null) {
            return;
        }
        AdItemState adItem = adQueue.poll();
        if (adItem == null) {
            return;
        }
        AdState adStatus = adItem.status;
        // the cases follow the declaration order of AdState
        switch (adStatus.ordinal()) {
            case 0:
            case 1:
                // At ordinals 0 and 1 the item becomes current with only the status listener
                // added, and any load starts later from onAdStatusChanged.
                adItem.addStatusListener(adStateListener);
                break;
            case 2:
                adItem.addStatusListener(adStateListener);
                // At ordinal 2 the load starts at once, on the same path onAdStatusChanged uses.
                PlaybackStateKt.pause(store, eventEmitter, false);
                mainHandler.post(() -> loadAdSource(adItem));
                break;
            case 3:
            case 4:
                // At ordinals 3 and 4 the item is never made current. The recursion polls the next
                // item, so each item in a run of such items adds one call to the depth.
                adItem.removeStatusListener(adStateListener);
                playNextAd();
                return;
            default:
                break;
        }
        currentAd = adItem;
    }

    @Override
    public final void pause() {
        // Play and pause reach the ad player only while an ad is active, and always through the
        // main handler.
        if (hasActiveAd()) {
            PlayPauseTask pauseRunnable = new PlayPauseTask(adPlayback, 1);
            mainHandler.post(pauseRunnable);
        }
    }

    @Override
    public final void play() {
        if (hasActiveAd()) {
            PlayPauseTask playRunnable = new PlayPauseTask(adPlayback, 0);
            mainHandler.post(playRunnable);
        }
    }

    @Override
    public final void release() {
        c.m(scope, null);
    }
}
