/*
 * Creates coroutine scopes on the main dispatcher of one CoroutineDispatchers instance. That
 * instance is built once per provider and also handed to callers through getDispatcherProvider.
 */
package com.bitmovin.player.base.dispatch;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;

import exceptions.ContextScope;

import jobs.JobFactory;

import ci.Intrinsics;

public final class ScopeProviderImpl implements ScopeProvider {

    public final CoroutineDispatchers dispatcherProvider;

    public ScopeProviderImpl() {
        this.dispatcherProvider = new CoroutineDispatchers();
    }

    @Override
    public final ContextScope createScope(String str) {

        // Each call builds a fresh context from the main dispatcher plus the result of
        // JobFactory.create; nothing is cached between calls.
        CoroutineContext context = dispatcherProvider.mainDispatcher.plus(JobFactory.create());

        // A null name adds no CoroutineName.
        if (str != null) {
            context = context.plus(new CoroutineName(str));
        }

        return Intrinsics.scopeOf(context);
    }

    @Override
    public final CoroutineDispatchers getDispatcherProvider() {
        return dispatcherProvider;
    }
}
