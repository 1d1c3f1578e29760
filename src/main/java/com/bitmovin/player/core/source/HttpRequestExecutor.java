/*
 * Implements MediaFetcher by wrapping each fetch in an HttpRequestTask and handing it, with the
 * continuation, to the coroutine launcher on the scope provider's IO dispatcher.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import java.net.URL;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class HttpRequestExecutor implements MediaFetcher {
    public final ScopeProvider scopeProvider;

    public HttpRequestExecutor(ScopeProvider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override // com.bitmovin.player.core.source.MediaFetcher
    public final Object fetch(Long l, String str, URL url, Map map, dn.d_2 continuation) {
        // Every request from this executor is built with the JSON body type; callers cannot choose
        // another.
        RequestBodyType requestBodyType = RequestBodyType.Json;
        return concurrency.CoroutineLauncher.launch(new HttpRequestTask(requestBodyType, l, str, url, map), this.scopeProvider.getDispatcherProvider().ioDispatcher, continuation);
    }
}
