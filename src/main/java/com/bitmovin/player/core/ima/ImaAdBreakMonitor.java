/*
 * Turns an ad item into a running job that feeds the item's IMA ad events to a handler. The relay
 * provider supplies the event source for each ad item. Each translateAdBreak call starts its own
 * job on the scope created in the constructor, and dispose passes that same scope on.
 */
package com.bitmovin.player.core.ima;

import ads2.AdBreakEventHandler;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.events.EventEmitter2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs one monitor job per ad break on its own coroutine scope: the job follows the IMA ad events
 * of the item (a ready break or a failed fetch).
 */
public final class ImaAdBreakMonitor implements AdBreakTranslator {
    public final EventEmitter2 eventEmitter;
    public final ImaAdEventRelayProvider imaAdEventRelayProvider;
    public final wn.b0_2 scope;

    public ImaAdBreakMonitor(ScopeProvider scopeProvider, EventEmitter2 eventEmitter2, ImaAdEventRelayProvider imaAdEventRelayProvider) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(eventEmitter2, "eventEmitter");
        ci.c.r(imaAdEventRelayProvider, "imaAdEventRelayProvider");
        this.eventEmitter = eventEmitter2;
        this.imaAdEventRelayProvider = imaAdEventRelayProvider;
        // The scope is created once with this name, and every monitor job launched by this
        // instance runs on it.
        this.scope = scopeProvider.createScope("ImaAdBreakMonitor");
    }

    @Override
    public final void dispose() {
        ci.c.m(this.scope, null);
    }

    @Override
    public final void translateAdBreak(AdItemState adItemState) {
        // Each job looks up the relay that the provider returns for the item. It then collects
        // that relay's event flow with a handler bound to this item state and this monitor.
        Function2<Object, Continuation<? super Unit>, Object> monitorJob = (coroutineScope, continuation) ->
                imaAdEventRelayProvider.getEventRelay(adItemState.adItem).eventFlow().collect(new AdBreakEventHandler(adItemState, this), continuation);
        r.c.j(this.scope, null, 0, monitorJob, 3);
    }
}
