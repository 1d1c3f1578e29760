package com.bitmovin.player.core.drm;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.HttpMediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallbackException;
import com.bitmovin.player.core.network.PreprocessingHttpDataSource;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;

import java.util.Arrays;
import java.util.UUID;

/**
 * License requests whose bodies can pass through an optional transformer, and which hand PSSH data
 * to preprocessing data sources.
 */
public class DrmCallback extends HttpMediaDrmCallback {

    public KeyTransformer interceptor;

    public DrmCallback(String licenseUrl, PreprocessingHttpDataSourceFactory dataSourceFactory) {
        super(licenseUrl, false, dataSourceFactory);
    }

    @Override
    public final byte[] a(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws MediaDrmCallbackException {
        // Without an interceptor, the request is sent unchanged.
        KeyTransformer keyTransformer = this.interceptor;
        if (keyTransformer != null) {
            byte[] requestData = keyRequest.a;
            byte[] transformKeyRequest = keyTransformer.transformKeyRequest(requestData);
            // A new KeyRequest is built only when the bytes differ. It keeps the other fields and
            // replaces only the data.
            if (!Arrays.equals(transformKeyRequest, requestData)) {
                keyRequest = new ExoMediaDrm.KeyRequest(keyRequest.c, keyRequest.b, transformKeyRequest, keyRequest.d);
            }
        }

        byte[] response = super.a(uuid, keyRequest);

        // The interceptor is read again here, so it can differ from the one used for the request.
        // A null interceptor returns the response as received.
        KeyTransformer keyTransformer2 = this.interceptor;
        return keyTransformer2 != null ? keyTransformer2.transformKeyResponse(response) : response;
    }

    @Override
    public final void d(DataSource dataSource, byte[] data) {
        // Other data source types ignore the data.
        if (dataSource instanceof PreprocessingHttpDataSource) {
            PreprocessingHttpDataSource preprocessingHttpDataSource = (PreprocessingHttpDataSource) dataSource;
            preprocessingHttpDataSource.psshData = data;
        }
    }

    public interface KeyTransformer {

        byte[] transformKeyRequest(byte[] data);

        byte[] transformKeyResponse(byte[] data);
    }
}
