/*
 * Holds two optional callbacks and applies each one to the bytes going one way: requests on their
 * way out, licenses on their way in. Both fields are final and nothing else is kept between calls,
 * so one instance can serve every key exchange. Whatever a callback returns replaces the bytes
 * completely, whatever its length.
 */
package drmcallback;

import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.core.drm.DrmCallback;

/**
 * A Widevine config's prepare callbacks as the license callback's transformer: the key request
 * message goes through prepareMessage before it is sent, the license response through
 * prepareLicense before it reaches the DRM module. A callback that is not set leaves its bytes as
 * they are.
 */
public final class PrepareCallbacks implements DrmCallback.KeyTransformer {
    private final PrepareMessageCallback prepareMessageCallback;
    private final PrepareLicenseCallback prepareLicenseCallback;

    public PrepareCallbacks(PrepareMessageCallback prepareMessageCallback, PrepareLicenseCallback prepareLicenseCallback) {
        this.prepareMessageCallback = prepareMessageCallback;
        this.prepareLicenseCallback = prepareLicenseCallback;
    }

    @Override
    public byte[] transformKeyRequest(byte[] data) {
        // The request bytes returned by prepareMessage are used in place of the original, not
        // merged with it.
        return prepareMessageCallback != null ? prepareMessageCallback.prepareMessage(data) : data;
    }

    @Override
    public byte[] transformKeyResponse(byte[] data) {
        // The license bytes returned by prepareLicense are what the caller receives. Without a
        // callback, the original array is handed back as it is.
        return prepareLicenseCallback != null ? prepareLicenseCallback.prepareLicense(data) : data;
    }
}
