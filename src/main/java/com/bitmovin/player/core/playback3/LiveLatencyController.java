package com.bitmovin.player.core.playback3;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeUnitKt;
import app.playback.bridge.PlayerStateCollector;
import coroutines.b0_2;

/**
 * Emits TimeChanged as the playback time in the store moves: at most once per minLatency, the
 * configured time-changed interval (tweaks), and targetLatency holds the time last reported. The
 * collector runs on its own scope, which lives until dispose() is called.
 */
public final class LiveLatencyController implements Disposable {

    public final StateStore2 store;

    public final EventEmitter2 eventEmitter;
    public final b0_2 scope;
    public final double minLatency;
    public double targetLatency;

    public LiveLatencyController(ScopeProvider scopeProvider, StateStore2 store, PlayerConfig playerConfig, EventEmitter2 eventEmitter) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(eventEmitter, "eventEmitter");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.scope = scopeProvider.createScope(null);
        double latency = playerConfig.tweaksConfig.timeChangedInterval;
        double maxLatency = TimeUnitKt.millisToSeconds(25L);
        // The configured interval is raised to at least 25 ms, converted to seconds (0.025 s), the
        // period at which the playback time is reported; larger configured values are kept.
        this.minLatency = latency < maxLatency ? maxLatency : latency;
        // The collector starts during construction, so the fields it reads must be assigned before
        // this line.
        r.c.j(this.scope, null, 0, new PlayerStateCollector(this), 3);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        // Cancels the scope and with it the collector started in the constructor.
        ci.c.m(this.scope, null);
    }
}
