package com.bitmovin.player.base.dispatch;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import contexts.ExecutionContext;

import coroutines.Source2;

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

        // Each call creates a new job, so scopes returned here never share one.
        ExecutionContext context = dispatcherProvider.mainDispatcher.plus(JobFactory.create());

        // A null name leaves the context without a Source2 element.
        if (str != null) {
            context = context.plus(new Source2(str));
        }

        return Intrinsics.scopeOf(context);
    }

    @Override
    public final CoroutineDispatchers getDispatcherProvider() {
        return dispatcherProvider;
    }
}
