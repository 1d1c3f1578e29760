/*
 * Dagger factory that builds a PlayerImpl from nineteen injected providers. The constructor, or
 * the static create that only forwards to it, stores each provider in a field. Every get call then
 * asks each provider once, casts the result to its expected type and passes all nineteen values to
 * the PlayerImpl constructor in a fixed order. Whether the dependencies are shared or new on each
 * get depends on the providers, not on this class.
 */
package com.bitmovin.player.core.playback;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.cast.CastService;
import com.bitmovin.player.core.cast.CastSessionRegistration;
import com.bitmovin.player.core.cast.MutedStateSynchronizer;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.drm2.DrmSessionManagerCache;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.licensing.LicenseComponent;
import com.bitmovin.player.core.lowlatency.LowLatencyEventApi;
import com.bitmovin.player.core.playback4.DefaultSeekHandler;
import com.bitmovin.player.core.ads.ViewGroupDelegates;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source.ScopedStoreObserver;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.timing.ClockSynchronizationService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlayerFactory implements Factory {

    /**
     * Field names do not say what each provider yields; the constructor assignments give the real
     * mapping, for example sourceProvider holds the event emitter and licenseProvider the cast
     * service.
     */
    public final Provider adProvider;
    public final Provider analyticsProvider;
    public final Provider bufferApiProvider;
    public final Provider clockProvider;
    public final Provider drmProvider;
    public final Provider eventProvider;
    public final Provider handlerProvider;
    public final Provider licenseProvider;
    public final Provider manifestProvider;
    public final Provider networkProvider;
    public final Provider playerConfigProvider;
    public final Provider playbackProvider;
    public final Provider qualityProvider;
    public final Provider sessionProvider;
    public final Provider sourceProvider;
    public final Provider storageProvider;
    public final Provider timerProvider;
    public final Provider trackProvider;
    public final Provider vrApiProvider;

    public PlayerFactory(Provider playerConfig, Provider handler, Provider eventEmitter, Provider playerStore,
                         Provider playerConfigService, Provider errorHandler, Provider licenseComponent, Provider bufferApi, Provider playbackEngineProvider,
                         Provider clockSyncService, Provider scopedStoreObserver, Provider drmService, Provider vrApi, Provider seekHandler,
                         Provider lowLatencyEventApi, Provider viewGroupDelegates, Provider mutedStateSynchronizer, Provider castService,
                         Provider castSessionRegistration) {

        // Each parameter lands in one field; changing this mapping without changing the matching
        // cast in get would pass the wrong object and fail there with a ClassCastException.
        this.playerConfigProvider = playerConfig;
        this.handlerProvider = handler;
        // Event emitter provider, read back as EventEmitter2 in get.
        this.sourceProvider = eventEmitter;
        this.manifestProvider = playerStore;
        // analyticsProvider holds the player config service provider.
        this.analyticsProvider = playerConfigService;
        // clockProvider holds the error handler provider.
        this.clockProvider = errorHandler;
        // trackProvider holds the license component provider.
        this.trackProvider = licenseComponent;
        this.bufferApiProvider = bufferApi;
        this.playbackProvider = playbackEngineProvider;
        // drmProvider holds the clock synchronization service provider, while the DRM session
        // manager cache is in qualityProvider.
        this.drmProvider = clockSyncService;
        this.networkProvider = scopedStoreObserver;
        this.qualityProvider = drmService;
        this.vrApiProvider = vrApi;
        // storageProvider holds the seek handler provider.
        this.storageProvider = seekHandler;
        // adProvider holds the low latency event API and eventProvider the view group delegates.
        this.adProvider = lowLatencyEventApi;
        this.eventProvider = viewGroupDelegates;
        // sessionProvider holds the muted state synchronizer.
        this.sessionProvider = mutedStateSynchronizer;
        // licenseProvider holds the cast service and timerProvider the cast session registration.
        this.licenseProvider = castService;
        this.timerProvider = castSessionRegistration;
    }

    /**
     * Static entry point with the same parameter order as the constructor; swapping two arguments
     * of the same raw Provider type compiles but misroutes them.
     */
    public static PlayerFactory create(Provider playerConfig, Provider handler, Provider eventEmitter, Provider playerStore,
                                       Provider playerConfigService, Provider errorHandler, Provider licenseComponent, Provider bufferApi, Provider playbackEngineProvider,
                                       Provider clockSyncService, Provider scopedStoreObserver, Provider drmService, Provider vrApi, Provider seekHandler,
                                       Provider lowLatencyEventApi, Provider viewGroupDelegates, Provider mutedStateSynchronizer, Provider castService,
                                       Provider castSessionRegistration) {

        return new PlayerFactory(playerConfig, handler, eventEmitter, playerStore, playerConfigService, errorHandler, licenseComponent,
                bufferApi, playbackEngineProvider, clockSyncService, scopedStoreObserver, drmService, vrApi, seekHandler, lowLatencyEventApi,
                viewGroupDelegates, mutedStateSynchronizer, castService, castSessionRegistration);
    }

    @Override
    public final Object get() {

        // Each provider is asked once per get call, in this order, and the cast fails with a
        // ClassCastException if a provider yields another type.
        PlayerConfig playerConfig = (PlayerConfig) playerConfigProvider.get();
        Handler handler = (Handler) handlerProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) sourceProvider.get();
        PlayerStore playerStore = (PlayerStore) manifestProvider.get();
        PlayerConfigService playerConfigService = (PlayerConfigService) analyticsProvider.get();
        ErrorHandler errorHandler = (ErrorHandler) clockProvider.get();
        LicenseComponent licenseComponent = (LicenseComponent) trackProvider.get();
        BufferApi bufferApi = (BufferApi) bufferApiProvider.get();
        PlaybackEngine playbackEngineProvider = (PlaybackEngine) playbackProvider.get();
        ClockSynchronizationService clockSyncService = (ClockSynchronizationService) drmProvider.get();
        ScopedStoreObserver scopedStoreObserver = (ScopedStoreObserver) networkProvider.get();
        DrmSessionManagerCache drmService = (DrmSessionManagerCache) qualityProvider.get();
        VrApi vrApi = (VrApi) vrApiProvider.get();
        DefaultSeekHandler seekHandler = (DefaultSeekHandler) storageProvider.get();
        LowLatencyEventApi lowLatencyEventApi = (LowLatencyEventApi) adProvider.get();
        ViewGroupDelegates viewGroupDelegates = (ViewGroupDelegates) eventProvider.get();
        MutedStateSynchronizer mutedStateSynchronizer = (MutedStateSynchronizer) sessionProvider.get();
        CastService castService = (CastService) licenseProvider.get();
        CastSessionRegistration castSessionRegistration = (CastSessionRegistration) timerProvider.get();

        // The nineteen values go to PlayerImpl in the same order as this factory's constructor
        // parameters, so both lists must change together.
        return new PlayerImpl(playerConfig, handler, eventEmitter, playerStore, playerConfigService, errorHandler,
                licenseComponent, bufferApi, playbackEngineProvider, clockSyncService, scopedStoreObserver,
                drmService, vrApi, seekHandler, lowLatencyEventApi, viewGroupDelegates, mutedStateSynchronizer, castService, castSessionRegistration);
    }
}
