/*
 * Runs a single-sample period in which load errors that HlsErrorUtils counts as fatal stop loading
 * with no retry; every other error is left to the base period's load error handling.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.SingleSampleMediaPeriod;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;

public class ErrorFilteringSinglePeriod extends SingleSampleMediaPeriod {

    @Override
    public Loader.LoadErrorAction onLoadError(SingleSampleMediaPeriod.SourceLoadable loadable, long loadTaskId, long elapsedRealtimeMs, IOException error, int errorCount) {
        // Checked first, so a fatal error ends loading even on its first occurrence.
        if (HlsErrorUtils.isFatal(error)) {
            return Loader.DONT_RETRY_FATAL;
        }

        return super.onLoadError(loadable, loadTaskId, elapsedRealtimeMs, error, errorCount);
    }

    protected ErrorFilteringSinglePeriod() {
        super(null, null, null, null, 0L, null, null, false, null);
    }

}
