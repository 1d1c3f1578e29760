package com.bitmovin.player.core.drm;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.KeysExpiredException;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.core.callbacks.DeficiencyService;

import ci.Intrinsics;

import ip.Logger2;

/**
 * Turns DRM session errors into source errors on the deficiency service.
 */
public final class DrmEventListener implements DrmSessionEventListener {

    public final DeficiencyService deficiencyService;

    public DrmEventListener(DeficiencyService deficiencyService) {

        Intrinsics.checkNotNullParameter(deficiencyService, "deficiencyService");
        this.deficiencyService = deficiencyService;
    }

    /**
     * Only z reacts. This and the other session callbacks do nothing.
     */
    @Override
    public final void L(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public final void P(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public final void Q(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public final void y(int i, MediaSource.MediaPeriodId mediaPeriodId, int state) {
    }

    /**
     * Every error is logged first. Then exactly one error is reported, chosen by exception type in
     * this order: HTTP response error, then expired keys, then everything else.
     */
    @Override
    public final void z(int i, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {

        Intrinsics.checkNotNullParameter(exc, "error");

        ((Logger2) DrmConstants.logger.getValue()).log(exc);

        String detail = "";
        if (exc instanceof HttpDataSource.InvalidResponseCodeException) {

            // The detail is the f0 field of the exception, converted to a string.
            deficiencyService.reportError(
                SourceErrorCode.DrmRequestFailed,
                exc,
                String.valueOf(((HttpDataSource.InvalidResponseCodeException) exc).f0)
            );
        }
        else if (exc instanceof KeysExpiredException) {

            deficiencyService.reportError(SourceErrorCode.DrmKeyExpired, exc);
        }
        else {

            // The message is passed as the only detail. A null message becomes an empty string, so
            // details never holds null.
            DeficiencyService dfService = deficiencyService;
            SourceErrorCode drmGeneral = SourceErrorCode.DrmGeneral;
            String[] details = new String[1];

            String message = exc.getMessage();
            if (message != null) {
                detail = message;
            }

            details[0] = detail;

            dfService.reportError(drmGeneral, exc, details);
        }
    }
}
