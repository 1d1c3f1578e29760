/*
 * Builds the ad components for a player from one set of injected services, and tears those
 * services down. createAdState wraps an AdItem, hands it to the break translator and attaches a
 * listener that releases the item's stored loader once the item reaches a terminal status.
 * createEventRelay pairs a new ImaAdManager with a FallbackAdTracker through a shared
 * AdStateTracker, and createAdTracker builds an ImaAdsLoaderManager. The same AdsLoaderStore and
 * ImaAdEventRelayProvider go to the manager and to the loader manager, so both work on the same
 * per-item state, and dispose ends that shared state.
 */
package com.bitmovin.player.core.ima;

import android.content.Context;
import android.view.ViewGroup;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdStatusUtils;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.ads.ViewGroupDelegates;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ForwardingPlayer;
import com.bitmovin.player.core.playback.VideoAdPlayerAdapter;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.EmptyContainer;

public final class AdsModule implements AdBreakController {
    /**
     * These fields are fixed at construction and reused by every factory method below, so
     * components built for different forwarding players share the same store, emitter and ad
     * services.
     */
    public final EmptyContainer dependencies;
    public final ScopeProvider scopeProvider;
    public final Context context;
    public final StateStore2 store;
    public final EventEmitter2 eventEmitter;
    public final PlayerConfig playerConfig;
    public final InternalAdConfig adConfig;
    public final TimeShiftSource timeService;
    public final PlaybackService playbackService;
    public final ViewGroupDelegates adViewGroupHolder;
    public final ImaAdEventRelayProvider imaAdEventRelayProvider;
    public final AdBreakTranslator imaAdBreakTranslator;
    /**
     * The release listener added in createAdState also reads this field.
     */
    public final AdsLoaderStore imaAdsManagerProvider;

    public AdsModule(
            EmptyContainer dependencyCreator,
            ScopeProvider scopeProvider,
            Context context,
            StateStore2 store,
            EventEmitter2 eventEmitter,
            PlayerConfig playerConfig,
            InternalAdConfig adConfig,
            TimeShiftSource timeService,
            PlaybackService playbackService,
            ViewGroupDelegates adViewGroupHolder,
            ImaAdEventRelayProvider imaAdEventRelayProvider,
            AdBreakTranslator imaAdBreakTranslator,
            AdsLoaderStore imaAdsManagerProvider
    ) {
        ci.c.r(dependencyCreator, "dependencyCreator");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(context, "context");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(adConfig, "adConfig");
        ci.c.r(timeService, "timeService");
        ci.c.r(playbackService, "playbackService");
        ci.c.r(adViewGroupHolder, "adViewGroupHolder");
        ci.c.r(imaAdEventRelayProvider, "imaAdEventRelayProvider");
        ci.c.r(imaAdBreakTranslator, "imaAdBreakTranslator");
        ci.c.r(imaAdsManagerProvider, "imaAdsManagerProvider");
        this.dependencies = dependencyCreator;
        this.scopeProvider = scopeProvider;
        this.context = context;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.playerConfig = playerConfig;
        this.adConfig = adConfig;
        this.timeService = timeService;
        this.playbackService = playbackService;
        this.adViewGroupHolder = adViewGroupHolder;
        this.imaAdEventRelayProvider = imaAdEventRelayProvider;
        this.imaAdBreakTranslator = imaAdBreakTranslator;
        this.imaAdsManagerProvider = imaAdsManagerProvider;
    }

    @Override
    public final AdItemState createAdState(AdItem adItem) {
        ci.c.r(adItem, "adItem");
        AdItemState adItemState = new AdItemState(adItem);
        // The translator sees the item before the release listener is attached, so a status change
        // it causes during this call does not reach that listener.
        imaAdBreakTranslator.translateAdBreak(adItemState);
        // The listener holds this module, so the module stays reachable for as long as the ad item
        // state does. An item that failed or was destroyed releases its ads manager.
        adItemState.addStatusListener((item, status) -> {
            if (AdStatusUtils.isTerminal(status)) {
                imaAdsManagerProvider.releaseLoader(item);
            }
        });
        return adItemState;
    }

    @Override
    public final ImaAdManager createEventRelay(ForwardingPlayer forwardingPlayer) {
        dependencies.getClass();
        EventEmitter2 eventEmitter = this.eventEmitter;
        ci.c.r(eventEmitter, "eventEmitter");
        TimeShiftSource timeService = this.timeService;
        ci.c.r(timeService, "timeService");
        // One AdStateTracker is made per call and shared by the new manager and its fallback
        // tracker.
        AdStateTracker adStateTracker = new AdStateTracker(eventEmitter, timeService);
        StateStore2 store = this.store;
        ci.c.r(store, "store");
        ScopeProvider scopeProvider = this.scopeProvider;
        ci.c.r(scopeProvider, "scopeProvider");
        PlayerConfig config = this.playerConfig;
        ci.c.r(config, "playerConfig");
        InternalAdConfig adConfig = this.adConfig;
        ci.c.r(adConfig, "adConfig");
        PlaybackService playbackService = this.playbackService;
        ci.c.r(playbackService, "playbackService");
        ImaAdEventRelayProvider imaAdEventRelayProvider = this.imaAdEventRelayProvider;
        ci.c.r(imaAdEventRelayProvider, "imaAdEventRelayProvider");
        AdsLoaderStore imaAdsManagerProvider = this.imaAdsManagerProvider;
        ci.c.r(imaAdsManagerProvider, "imaAdsManagerProvider");
        // The loader store passed here is the same instance that createAdTracker and createAdState
        // use.
        ImaAdManager imaAdManager = new ImaAdManager(forwardingPlayer, store, scopeProvider, eventEmitter, config, adConfig, timeService, playbackService, adStateTracker, imaAdEventRelayProvider, imaAdsManagerProvider);
        FallbackAdTracker fallbackAdTracker = new FallbackAdTracker(imaAdManager, forwardingPlayer, adStateTracker);
        // The fallback tracker is wired in two ways, as the manager's break listener and as a
        // video ad player callback on forwardingPlayer, so it receives notifications from both
        // sides.
        imaAdManager.setBreakListener(fallbackAdTracker);
        forwardingPlayer.addVideoAdPlayerCallback(fallbackAdTracker);
        return imaAdManager;
    }

    @Override
    public final void dispose() {
        // Only the three shared services are disposed here; components already returned by the
        // factory methods are not touched.
        imaAdEventRelayProvider.dispose();
        imaAdBreakTranslator.dispose();
        imaAdsManagerProvider.dispose();
    }

    @Override
    public final ImaAdsLoaderManager createAdTracker(ForwardingPlayer forwardingPlayer) {
        EmptyContainer dependencies = this.dependencies;
        dependencies.getClass();
        // Each call wraps forwardingPlayer in a new adapter, and the loader manager hands that
        // adapter to every renderer it builds.
        VideoAdPlayerAdapter adapter = new VideoAdPlayerAdapter(forwardingPlayer);
        ViewGroupDelegates adViewGroupHolder = this.adViewGroupHolder;
        // The view group is read once here; when it is null, the loader manager prepares IMA for
        // audio ads only until setViewGroup is called.
        ViewGroup viewGroup = adViewGroupHolder.getViewGroup();
        Context context = this.context;
        ci.c.r(context, "context");
        StateStore2 store = this.store;
        ci.c.r(store, "store");
        EventEmitter2 eventEmitter = this.eventEmitter;
        ci.c.r(eventEmitter, "eventEmitter");
        InternalAdConfig adConfig = this.adConfig;
        ci.c.r(adConfig, "adConfig");
        TimeShiftSource timeService = this.timeService;
        ci.c.r(timeService, "timeService");
        ImaAdEventRelayProvider imaAdEventRelayProvider = this.imaAdEventRelayProvider;
        ci.c.r(imaAdEventRelayProvider, "adEventRelayProvider");
        AdsLoaderStore imaAdsManagerProvider = this.imaAdsManagerProvider;
        ci.c.r(imaAdsManagerProvider, "imaAdsManagerProvider");
        // The returned manager keeps its own map of ads loaders; only the AdsLoaderStore and the
        // relay provider are shared with other components.
        return new ImaAdsLoaderManager(context, store, eventEmitter, adConfig, timeService, adapter, dependencies, viewGroup, imaAdEventRelayProvider, imaAdsManagerProvider);
    }
}
