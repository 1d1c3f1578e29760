/*
 * A data source factory that can also create a ContextDataSource for a given HTTP request type.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.api.network.HttpRequestType;

import upstream.ContextDataSource;

public interface TypedDataSourceFactory extends DataSource.Factory {
    ContextDataSource createDataSourceFor(HttpRequestType httpRequestType);
}
