package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.common.C;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.util.ScopeProvider;

import ci.Intrinsics;

import java.io.ByteArrayInputStream;

/**
 * Wrapper for all data required during an http request.
 */
public final class HttpRequestContext {
    /**
     * contentLength is narrowed to int. A value outside the int range counts as unknown
     * (C.LENGTH_UNSET) rather than a cast, which would wrap; 3,000,000,000 would become
     * -1,294,967,296. request and scopeProvider are not checked for null.
     */
    public HttpRequestContext(HttpRequest request, PreprocessHttpResponseCallback preprocessHttpResponseCallback, HttpRequestType dataSourceType, HttpDataSource baseDataSource, ScopeProviderImpl scopeProvider, long contentLength) {
        Intrinsics.checkNotNullParameter(preprocessHttpResponseCallback, "preprocessHttpResponseCallback");
        Intrinsics.checkNotNullParameter(dataSourceType, "dataSourceType");
        Intrinsics.checkNotNullParameter(baseDataSource, "baseDataSource");
        this.request = request;
        this.preprocessCallback = preprocessHttpResponseCallback;
        this.dataSourceType = dataSourceType;
        this.baseDataSource = baseDataSource;
        this.scopeProvider = scopeProvider;

        // fail-safe to not fail completely
        this.contentLength = (contentLength < Integer.MIN_VALUE || contentLength > Integer.MAX_VALUE) ? C.LENGTH_UNSET : (int)contentLength;
    }

    /**
     * The HTTP request handled in this context.
     */
    public final HttpRequest request;

    /**
     * The callback used to preprocess the HTTP response.
     */
    public final PreprocessHttpResponseCallback preprocessCallback;
    /**
     * The request type the response callback is told.
     */
    public final HttpRequestType dataSourceType;
    public final HttpDataSource baseDataSource;
    public final ScopeProvider scopeProvider;
    public final int contentLength;
    /**
     * Null after construction and assigned later.
     */
    public ByteArrayInputStream responseStream;
}
