/*
 * Requests IMA ads for single ad items. Each loadAd call marks the item as loading, builds an ad
 * request from the item's current source, picks an audio-only or a video renderer depending on
 * whether a view group is set, creates a dedicated ads loader and submits the request. Loaders are
 * kept per request context, so releaseAdsLoader, cancel and release can later detach the two
 * listeners attached to them. The SDK settings, the content progress provider and both listener
 * objects are created once in the constructor and shared by every loader this manager creates.
 */
package com.bitmovin.player.core.ima;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.CompanionAdContainer;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.ads.AdErrorListener;
import com.bitmovin.player.core.ads.AdEventSource;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdLoader;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.VideoAdPlayerAdapter;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.EmptyContainer;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.i_2;
import com.google.ads.interactivemedia.v3.internal.zzej;
import com.google.ads.interactivemedia.v3.internal.zzpw;
import com.google.ads.interactivemedia.v3.internal.zzsx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads2.AdEventListener2;

public final class ImaAdsLoaderManager implements AdLoader, AdEventSource {

    /**
     * Stays null until setErrorListener is called.
     */
    public AdErrorListener adEventListener;
    public final Context context;
    public final StateStore2 store;
    public final EventEmitter2 eventEmitter;
    public final InternalAdConfig adConfig;
    public final TimeShiftSource timeService;
    public final VideoAdPlayerAdapter adRequestFactory;
    public final EmptyContainer dependencies;
    /**
     * Null means audio-only rendering for every request made while it stays null.
     */
    public ViewGroup adContainer;
    public final ImaAdEventRelayProvider eventRelayProvider;
    public final AdsLoaderStore imaAdsManagerProvider;
    /**
     * Maps each AdRequestContext to the loader created for it, in creation order.
     */
    public final LinkedHashMap loaders;
    /**
     * Both listeners are single instances, so the exact objects added in loadAd can be removed
     * again in releaseAdsLoader.
     */
    public final c3.AdsLoadedCallback adsLoadedListener;
    public final AdEventListener2 adErrorListener;
    /**
     * The content progress that every ad request of this manager hands to the SDK: the player's
     * playback time and the content duration (the release build's merged class, its loader
     * manager branch).
     */
    public final ContentProgressProvider errorCallbacks;
    public final ImaSdkSettingsImpl imaSettings;

    public ImaAdsLoaderManager(
            Context context,
            StateStore2 store,
            EventEmitter2 eventEmitter,
            InternalAdConfig adConfig,
            TimeShiftSource timeService,
            VideoAdPlayerAdapter adRequestFactory,
            EmptyContainer dependencies,
            ViewGroup adContainer,
            ImaAdEventRelayProvider eventRelayProvider,
            AdsLoaderStore imaAdsManagerProvider
    ) {
        this.context = context;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.adConfig = adConfig;
        this.timeService = timeService;
        this.adRequestFactory = adRequestFactory;
        this.dependencies = dependencies;
        this.adContainer = adContainer;
        this.eventRelayProvider = eventRelayProvider;
        this.imaAdsManagerProvider = imaAdsManagerProvider;
        this.loaders = new LinkedHashMap();
        this.adsLoadedListener = new c3.AdsLoadedCallback(this);
        this.adErrorListener = new AdEventListener2(this, 1);
        this.errorCallbacks = () -> {
            double duration = timeService.getDuration();
            // A duration of -1 means unknown: the content time is not ready yet.
            if (duration == -1.0d) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(MediaTimeUtils.secondsToMillis(store.getStore().playbackTime.getValue()), MediaTimeUtils.secondsToMillis(duration));
        };
        b7.d_2.k().getClass();
        ImaSdkSettingsImpl settings = new ImaSdkSettingsImpl();
        // The caller's hook runs here, during construction and once per manager, before any of
        // this manager's settings values are applied.
        BeforeInitializationCallback callback = adConfig.imaConfig.beforeInitialization;
        if (callback != null) {
            callback.beforeInitialization();
        }
        settings.setPlayerType("bitmovin-player-android");
        settings.setPlayerVersion("3.57.1");
        // With auto play off, the SDK does not start ad breaks on its own.
        settings.setAutoPlayAdBreaks(false);
        settings.setDebugMode(false);
        this.imaSettings = settings;
    }

    @Override
    public final void loadAd(AdItemState adItemState) {
        AdState adState = AdState.LOADING;
        // The status moves to LOADING before any request work, so listeners see it even if a later
        // step throws.
        adItemState.setStatus(adState);
        // The context wraps the item and serves both as the request's own key and as the key under
        // which the loader is stored.
        c3.AdRequestContext adItemKey = new c3.AdRequestContext(adItemState);

        b7.d_2.k().getClass();
        com.google.ads.interactivemedia.v3.impl.a_2 adRequest = new com.google.ads.interactivemedia.v3.impl.a_2();
        // sourceIndex must be a valid index into the item's sources; otherwise this throws
        // ArrayIndexOutOfBoundsException before any loader exists.
        AdSource source = adItemState.adItem.sources[adItemState.sourceIndex];
        adRequest.a = source.tag;
        adRequest.g = adItemKey;
        adRequest.b = this.errorCallbacks;
        // The source's timeout goes through secondsToMillis and is stored on the request as a
        // float.
        adRequest.f = (float) MediaTimeUtils.secondsToMillis(source.vastLoadTimeout);
        kotlin.Lazy lazyLogger = ImaLoggerHolder.lazyLogger;
        ImaAdBreakConfigImpl adBreakConfig = new ImaAdBreakConfigImpl(adItemState, null);

        // The break config is stored on the item before the AdManifestLoad event carries it, so
        // handlers of that event can already read it from the item.
        adItemState.adConfig = adBreakConfig;

        PlayerEvent.AdManifestLoad load = new PlayerEvent.AdManifestLoad(adBreakConfig, null);
        EventEmitter2 emitter = this.eventEmitter;
        emitter.emit(load);
        ViewGroup adContainer = this.adContainer;
        VideoAdPlayerAdapter adRequestFactory = this.adRequestFactory;
        com.google.ads.interactivemedia.v3.impl.w_2 renderer;
        // Without a view group only audio ads can be shown
        if (adContainer == null) {
            emitter.emit(new PlayerEvent.Info("Prepare IMA for audio ads"));
            Context context = this.context;
            context.getClass();

            adRequestFactory.getClass();
            renderer = new com.google.ads.interactivemedia.v3.impl.g0_2(context, adRequestFactory);
        } else {
            emitter.emit(new PlayerEvent.Info("Prepare IMA for video ads"));
            adRequestFactory.getClass();
            renderer = new com.google.ads.interactivemedia.v3.impl.w_2(adContainer, adRequestFactory);
        }
        Iterable companionAdContainers = this.adConfig.companionAdContainers;
        boolean fallback = false;
        // Without configured companion containers, the renderer's slot map is left as the renderer
        // set it.
        if (companionAdContainers != null) {
            ArrayList list = new ArrayList();
            for (CompanionAdContainer container : (Iterable<CompanionAdContainer>) companionAdContainers) {

                b7.d_2.k().getClass();
                com.google.ads.interactivemedia.v3.impl.e_2 companionSlot = new com.google.ads.interactivemedia.v3.impl.e_2();
                container.getClass();
                companionSlot.c = container.container;
                companionSlot.a = container.width;
                companionSlot.b = container.height;
                list.add(companionSlot);
            }
            zzpw slots = new zzpw();
            for (com.google.ads.interactivemedia.v3.impl.e_2 companionSlot : (ArrayList<com.google.ads.interactivemedia.v3.impl.e_2>) list) {
                if (companionSlot != null) {
                    // The key counter is static on w_2, so keys stay distinct across renderers and
                    // calls. For example, with two containers and the counter at 5, the slots get
                    // compSlot_5 and compSlot_6, and the counter ends at 7.
                    slots.a("compSlot_" + com.google.ads.interactivemedia.v3.impl.w_2.f++, companionSlot);
                }
            }
            renderer.b = slots.b();
        }
        b7.d_2 instance = b7.d_2.k();
        Context context = this.context;
        ImaSdkSettingsImpl settings = this.imaSettings;
        instance.getClass();
        // Each loadAd call creates its own cached thread pool and hands it to the new loader.
        ExecutorService service = Executors.newCachedThreadPool();
        // i_2.b is picked only when the settings report debug mode, which the constructor turns
        // off, so i_2.a is used unless the settings are changed later.
        Uri uri = settings != null && settings.isDebugMode() ? i_2.b : i_2.a;
        com.google.ads.interactivemedia.v3.impl.d0_2 adsLoader = new com.google.ads.interactivemedia.v3.impl.d0_2(context, uri, settings, renderer, service);
        // Load the IMA host page into the SDK's web view
        com.google.ads.interactivemedia.v3.impl.k_2 loaderHost = adsLoader.c;
        loaderHost.getClass();
        loaderHost.r = SystemClock.elapsedRealtime();
        WebView webView = loaderHost.i.a_5;
        // A missing web view is only reported; setup continues, and the loader is still stored and
        // asked for ads.
        if (webView == null) {
            zzej.a("WebView not available at loadHostPage");
        } else {
            webView.loadUrl(loaderHost.h);
        }
        vd.r_2 taskImpl = loaderHost.o.a;
        la.g_2 completionCallback = new la.g_2(adsLoader, 3);
        zzsx loadRequest = adsLoader.o;
        taskImpl.c(loadRequest, completionCallback);
        ((List) adsLoader.e.s).add(this.adErrorListener);
        adsLoader.f.add(this.adsLoadedListener);
        InternalLogger.log("created AdsLoader: " + adsLoader);
        // The loader is stored under the request context, so releaseAdsLoader and cancel can find
        // it later.
        this.loaders.put(adItemKey, adsLoader);
        // This is true only when a view group was set for this call, which matches the renderer
        // picked above.
        adItemState.hasAdViewGroup = this.adContainer != null ? true : fallback;
        // The request runs on the loader's executor (the release build's merged runnable, its ads
        // request branch, which is the SDK's own request).
        Runnable task = () -> adsLoader.requestAds(adRequest);
        adsLoader.b.n(task, loadRequest);
        // The same message goes to the internal log and to the lazily created logger from
        // ImaLoggerHolder.
        String message = "request ad: " + adRequest.a + " " + adItemState;
        InternalLogger.log(message);
        ((ip.a_2) ImaLoggerHolder.lazyLogger.getValue()).c(message);
    }

    @Override
    public final void setErrorListener(AdErrorListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Removes the loader for this context and detaches both listeners; an unknown context is
     * ignored, and the AdsLoaderStore is not touched.
     */
    public final void releaseAdsLoader(c3.AdRequestContext adItemKey) {
        com.google.ads.interactivemedia.v3.impl.d0_2 adsLoader = (com.google.ads.interactivemedia.v3.impl.d0_2) this.loaders.remove(adItemKey);
        if (adsLoader != null) {
            ((List) adsLoader.e.s).remove(this.adErrorListener);
            adsLoader.f.remove(this.adsLoadedListener);
            InternalLogger.log("release AdsLoader: " + adsLoader + ", AdItem: " + adItemKey.adItemState.adItem);
        }
    }

    @Override
    public final void setViewGroup(ViewGroup adContainer) {
        // Takes effect at the next loadAd call; loaders already created keep their renderer.
        this.adContainer = adContainer;
    }

    @Override
    public final void release() {
        // Releasing is the same as cancelling: both go through releaseAdsLoader for the stored
        // contexts.
        cancel();
    }

    @Override
    public final void cancel() {
        // releaseAdsLoader removes entries from loaders inside this loop, and iterating the live
        // keySet while doing so would throw ConcurrentModificationException.
        Iterator iterator = an.q_2.D0(this.loaders.keySet()).iterator();
        while (iterator.hasNext()) {
            releaseAdsLoader((c3.AdRequestContext) iterator.next());
        }
    }
}
