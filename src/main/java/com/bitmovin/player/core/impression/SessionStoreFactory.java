/*
 * Builds a new AnalyticsReporter on each get call from eight injected providers, one per
 * constructor argument. The constructor and create only store the providers. get queries each
 * provider in turn, casts the results and passes them on.
 */
package com.bitmovin.player.core.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.source.LicenseKey;
import com.bitmovin.player.core.source.MediaFetcher;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeSource;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import tm.b_2;

public final class SessionStoreFactory implements b_2 {
    public final Provider scopeProvider;
    public final Provider configProvider;
    public final Provider trackProvider;
    public final Provider storeProvider;
    public final Provider cacheProvider;
    public final Provider preferencesProvider;
    public final Provider sessionProvider;
    public final Provider clockProvider;

    /**
     * storeProvider is declared as q21 yet stored in a Provider field, so q21 must be assignable
     * to Provider for this to compile.
     */
    public SessionStoreFactory(Provider scopeProvider, Provider configProvider, Provider trackProvider, q21 storeProvider, Provider cacheProvider, Provider preferencesProvider, Provider sessionProvider, Provider clockProvider) {
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.trackProvider = trackProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * A static shorthand that forwards all eight providers unchanged to the constructor.
     */
    public static SessionStoreFactory create(Provider scopeProvider, Provider configProvider, Provider trackProvider, q21 storeProvider, Provider cacheProvider, Provider preferencesProvider, Provider sessionProvider, Provider clockProvider) {
        return new SessionStoreFactory(scopeProvider, configProvider, trackProvider, storeProvider, cacheProvider, preferencesProvider, sessionProvider, clockProvider);
    }

    /**
     * Values are fetched in field order, scope first and clock last, before the reporter is
     * created. A non-null value of the wrong type fails at its cast with a ClassCastException, and
     * then no reporter is built.
     */
    @Override
    public final Object get() {
        // The casts must match AnalyticsReporter's constructor types. Several field names do not
        // describe what they hold: configProvider yields the StateStore2, trackProvider the
        // EventEmitter2, storeProvider the LicenseKey, cacheProvider the PlayerConfigService and
        // sessionProvider the MediaFetcher.
        ScopeProvider scope = (ScopeProvider) this.scopeProvider.get();
        StateStore2 stateStore = (StateStore2) this.configProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.trackProvider.get();
        LicenseKey licenseKey = (LicenseKey) this.storeProvider.get();
        PlayerConfigService configService = (PlayerConfigService) this.cacheProvider.get();
        SharedPreferences preferences = (SharedPreferences) this.preferencesProvider.get();
        MediaFetcher mediaFetcher = (MediaFetcher) this.sessionProvider.get();
        TimeSource timeSource = (TimeSource) this.clockProvider.get();
        // Arguments are passed in the same order in which the providers were queried above, so a
        // change to the reporter's parameters must be mirrored in both the casts and this call.
        return new AnalyticsReporter(scope, stateStore, eventEmitter, licenseKey, configService, preferences, mediaFetcher, timeSource);
    }
}
