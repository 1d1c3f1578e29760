/*
 * Receives DRM session callbacks and, for session manager errors, logs each one and then reports
 * it to a DeficiencyService. Each error maps to one source error code by its exception type, with
 * detail text drawn from the exception.
 */
package com.bitmovin.player.core.drm;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.KeysExpiredException;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.core.callbacks.DeficiencyService;

import ci.Intrinsics;


public final class DrmEventListener implements DrmSessionEventListener {

    public final DeficiencyService deficiencyService;

    public DrmEventListener(DeficiencyService deficiencyService) {

        Intrinsics.checkNotNullParameter(deficiencyService, "deficiencyService");
        this.deficiencyService = deficiencyService;
    }

    /**
     * Only onDrmSessionManagerError reacts. This and the other session callbacks do nothing.
     */
    public final void L(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public final void P(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public final void Q(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public final void c() {
    }

    public final void d(int i, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public final void y(int i, MediaSource.MediaPeriodId mediaPeriodId, int state) {
    }

    @Override
    public final void onDrmSessionManagerError(int i, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {

        // A null error fails here, before anything is logged or reported.
        Intrinsics.checkNotNullParameter(exc, "error");

        ((ip.a_2) DrmConstants.logger.getValue()).error("DRM session error", exc);

        // Empty default keeps the detail non-null for the general case when the exception has no
        // message.
        String detail = "";
        // An invalid HTTP response code, for example 403, becomes DrmRequestFailed with detail
        // "403".
        if (exc instanceof HttpDataSource.InvalidResponseCodeException) {

            // The detail is the HTTP response code, converted to a string.
            deficiencyService.reportError(
                SourceErrorCode.DrmRequestFailed,
                exc,
                String.valueOf(((HttpDataSource.InvalidResponseCodeException) exc).responseCode)
            );
        }
        else if (exc instanceof KeysExpiredException) {

            // Expired keys are reported without any detail string.
            deficiencyService.reportError(SourceErrorCode.DrmKeyExpired, exc);
        }
        else {

            // Every other exception becomes DrmGeneral, passing its message, or the empty string
            // when that is null, as the single detail.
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
