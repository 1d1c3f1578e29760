/*
 * Turns HLS data source requests into data sources tagged with an HTTP request type when the
 * wrapped factory supports that. A TypedDataSourceFactory receives a request type derived from the
 * data type. Any other factory gets a plain createDataSource call, and the data type is ignored.
 */
package com.bitmovin.player.core.hls2;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.network.TypedDataSourceFactory;

public final class RequestTypeDataSourceFactory implements HlsDataSourceFactory {

    public final DataSource.Factory dataSourceFactory;

    public RequestTypeDataSourceFactory(DataSource.Factory factory) {
        ci.c.r(factory, "dataSourceFactory");
        this.dataSourceFactory = factory;
    }

    @Override
    public final DataSource createDataSource(int i) {
        HttpRequestType httpRequestType;
        DataSource.Factory factory = this.dataSourceFactory;
        // For a plain factory every data type yields the same kind of untyped source, so remapped
        // types have no effect there.
        if (!(factory instanceof TypedDataSourceFactory)) {
            DataSource dataSourceA = factory.createDataSource();
            ci.c.q(dataSourceA, "createDataSource(...)");
            return dataSourceA;
        }
        // Map the data type to the request type reported for the request
        if (i == 0) {
            httpRequestType = HttpRequestType.Unknown;
        } else if (i == 1) {
            httpRequestType = HttpRequestType.Unknown;
        } else {
            // Type 3 maps to KeyHlsAes. In the switch, 10001 to 10003 come from the track-based
            // remapping in PlayerHlsMediaPeriod.
            if (i == 3) {
                httpRequestType = HttpRequestType.KeyHlsAes;
            } else {
                switch (i) {
                    case 10001:
                        httpRequestType = HttpRequestType.MediaVideo;
                        break;
                    case 10002:
                        httpRequestType = HttpRequestType.MediaAudio;
                        break;
                    case 10003:
                        httpRequestType = HttpRequestType.MediaSubtitles;
                        break;
                    // Any other type, for example 2 or 4, is reported as Unknown rather than
                    // rejected.
                    default:
                        httpRequestType = HttpRequestType.Unknown;
                        break;
                }
            }
        }
        return ((TypedDataSourceFactory) factory).createDataSourceFor(httpRequestType);
    }
}
