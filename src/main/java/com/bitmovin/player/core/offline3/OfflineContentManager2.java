/*
 * The licence operations of one offline content. Only requestLicenseUpdate declares the checked
 * NoConnectionException, which its callers must catch or pass on.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.deficiency.exception.NoConnectionException;

/**
 * The offline DRM licence operations of one content: update (renew) the stored licence, release
 * it, and release the manager itself.
 */
public interface OfflineContentManager2 {
    void requestLicenseUpdate(boolean renewExpired) throws NoConnectionException;

    void releaseLicense();

    void release();
}
