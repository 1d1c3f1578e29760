/*
 * Bundles the I/O, main and default coroutine dispatchers. Each is read from a static field once
 * in the constructor and exposed as a public final field.
 */
package com.bitmovin.player.base.dispatch;

import com.bitmovin.player.base.internal.util.DispatcherProvider;

import coroutines.DispatcherDefaults;
import coroutines.Flow;

import exceptions.TrackSupportPredicate;

import scheduler.DefaultScheduler;
import scheduler.IoScheduler;

public final class CoroutineDispatchers implements DispatcherProvider {

    public final IoScheduler ioDispatcher;
    public final Flow mainDispatcher;
    public final DefaultScheduler defaultDispatcher;

    /**
     * Values are copied at construction, so reassigning the static sources afterwards does not
     * change an existing instance.
     */
    public CoroutineDispatchers() {
        IoScheduler dispatcher = DispatcherDefaults.ioDispatcher;
        Flow mainDispatcher = TrackSupportPredicate.mainDispatcher;
        DefaultScheduler defaultDispatcher = DispatcherDefaults.defaultDispatcher;

        this.ioDispatcher = dispatcher;
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher;
    }

}
