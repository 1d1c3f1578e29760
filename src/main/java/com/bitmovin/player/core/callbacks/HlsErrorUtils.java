/*
 * Changing isNonRetryableError changes isFatal and shouldOverrideLoadError at once, since both
 * delegate to it. getRootCause stands apart and unwraps cause chains.
 */
package com.bitmovin.player.core.callbacks;

import com.bitmovin.media3.common.ParserException;
import com.bitmovin.media3.datasource.DataSourceException;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Load-error rules of the player's loaders (HLS playlists and chunks, DASH manifests, progressive
 * and single-sample periods): an error that a retry cannot mend stops the load at once instead of
 * going through the retry policy. isFatal and shouldOverrideLoadError are the names some loaders
 * ask the same question by.
 */
public final class HlsErrorUtils {
    private HlsErrorUtils() {
    }

    /**
     * True for errors that loading the same data again gives again: unparsable data, a missing
     * file, cleartext traffic the platform forbids, a loader failure, a position past the end.
     */
    public static boolean isNonRetryableError(IOException error) {
        // The checks go by type, or by DataSourceException's cause-chain test, so any subclass of
        // these types also counts. Any other IOException, for example an
        // InvalidResponseCodeException, returns false.
        return error instanceof ParserException
                || error instanceof FileNotFoundException
                || error instanceof HttpDataSource.CleartextNotPermittedException
                || error instanceof Loader.UnexpectedLoaderException
                || DataSourceException.isCausedByPositionOutOfRange(error);
    }

    public static boolean isFatal(IOException error) {
        return isNonRetryableError(error);
    }

    public static boolean shouldOverrideLoadError(IOException error) {
        return isNonRetryableError(error);
    }

    /** The innermost cause of error (error itself when it has none). */
    public static Throwable getRootCause(Throwable error) {
        // error must be non-null; a null argument throws a NullPointerException at the first
        // getCause.
        Throwable root = error;
        // The second test stops at a throwable that is its own cause. Example: a wrapper caused by
        // an IOException with no cause returns that IOException.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }
}
