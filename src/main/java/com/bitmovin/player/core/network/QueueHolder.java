/*
 * Extends media3's HttpDataSource.Factory, whose createDataSource takes no request type, with a
 * creation method that takes an HttpRequestType.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.network.HttpRequestType;

/**
 * An HTTP data source factory that can build a source for a particular request type; wrapping
 * factories hand the type on to it.
 */
public interface QueueHolder extends HttpDataSource.Factory {
    HttpDataSource createDataSourceFor(HttpRequestType httpRequestType);
}
