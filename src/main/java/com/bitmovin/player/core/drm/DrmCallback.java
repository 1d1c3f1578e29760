package com.bitmovin.player.core.drm;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.HttpMediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallbackException;
import com.bitmovin.player.core.network.PreprocessingHttpDataSource;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;

import java.util.Arrays;
import java.util.UUID;

/**
 * License requests whose bodies can pass through an optional transformer. The requests themselves
 * are sent by media3's HttpMediaDrmCallback (final in the served library, so it is held rather
 * than extended).
 */
public class DrmCallback implements MediaDrmCallback {

    public KeyTransformer interceptor;

    private final HttpMediaDrmCallback httpCallback;

    public DrmCallback(String licenseUrl, PreprocessingHttpDataSourceFactory dataSourceFactory) {
        this.httpCallback = new HttpMediaDrmCallback(licenseUrl, false, dataSourceFactory);
    }

    /** A header sent with every key request. */
    public final void setKeyRequestProperty(String name, String value) {
        httpCallback.setKeyRequestProperty(name, value);
    }

    @Override
    public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return httpCallback.executeProvisionRequest(uuid, request);
    }

    @Override
    public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws MediaDrmCallbackException {
        // Without an interceptor, the request is sent unchanged.
        KeyTransformer keyTransformer = this.interceptor;
        if (keyTransformer != null) {
            byte[] requestData = keyRequest.getData();
            byte[] transformKeyRequest = keyTransformer.transformKeyRequest(requestData);
            // A new KeyRequest is built only when the bytes differ. It keeps the other fields and
            // replaces only the data.
            if (!Arrays.equals(transformKeyRequest, requestData)) {
                keyRequest = new ExoMediaDrm.KeyRequest(transformKeyRequest, keyRequest.getLicenseServerUrl(), keyRequest.getRequestType());
            }
        }

        byte[] response = httpCallback.executeKeyRequest(uuid, keyRequest);

        // The interceptor is read again here, so it can differ from the one used for the request.
        // A null interceptor returns the response as received.
        KeyTransformer keyTransformer2 = this.interceptor;
        return keyTransformer2 != null ? keyTransformer2.transformKeyResponse(response) : response;
    }

    /**
     * Hands PSSH data to a preprocessing data source. The served HttpMediaDrmCallback makes no such
     * call, so this runs only where it is called directly.
     */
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
