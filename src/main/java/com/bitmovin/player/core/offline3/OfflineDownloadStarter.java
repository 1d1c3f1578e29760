/*
 * Starts offline DRM license work for a piece of content by building an OfflineDrmLicenseTask and
 * posting it to ioHandler. Each task reports back through one shared listener. That listener logs
 * success, and on failure it maps the exception to an error code and a message array for
 * errorCallback. userAgent, ioHandler and errorCallback are Kotlin lateinit-style fields, so
 * reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package com.bitmovin.player.core.offline3;

import android.os.Handler;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import licensing.LicenseRequestFactory;
import sessions.DrmSessionFactory;
import offline.OfflineWarningHandler;

public final class OfflineDownloadStarter {

	/**
	 * One listener is shared by every task, and it reads errorCallback only when an error arrives,
	 * so the callback may be assigned any time before the first failure.
	 */
	public final OfflineDrmLicenseTask.LicenseCallback drmErrorListener;
	/**
	 * Invoked with the content id, the error code and a String array of messages.
	 */
	public Function3 errorCallback;
	public Handler ioHandler;
	public boolean paused;
	public String userAgent;

	public OfflineDownloadStarter() {
		this.drmErrorListener = new OfflineDrmLicenseTask.LicenseCallback() {

			@Override
			public final void onSuccess(final String contentId) {
				Intrinsics.checkNotNullParameter((Object)contentId, "contentId");
				Log.d("Bitmovin", "Finished DRM update for ".concat(contentId));
			}

			@Override
			public final void onError(final String contentId, final Exception e) {
				Intrinsics.checkNotNullParameter((Object)contentId, "contentId");
				final Pair errorPair;
				// The exception is tested in a fixed order: DRM session, then I/O, then
				// unsupported DRM, then the general fallback. E.g. IOException("disk full") gives
				// FileAccessDenied with ["disk full"], while an unlisted type gives General with
				// no messages.
				if (e instanceof DrmSession.DrmSessionException) {
					final String message = e.getMessage();
					// A null message becomes an empty string, so the DRM session and I/O cases
					// always pass exactly one message.
					errorPair = new Pair(SourceErrorCode.DrmGeneral, new String[] { message != null ? message : "" });
				}
				else if (e instanceof IOException) {
					final String message = e.getMessage();
					errorPair = new Pair(OfflineErrorCode.FileAccessDenied, new String[] { message != null ? message : "" });
				}
				else if (e instanceof UnsupportedDrmException) {
					errorPair = new Pair(SourceErrorCode.DrmUnsupported, new String[0]);
				}
				else {
					errorPair = new Pair(PlayerErrorCode.General, new String[0]);
				}
				final String[] messages = (String[]) errorPair.getSecond();
				final Function3 errorCallback = OfflineDownloadStarter.this.errorCallback;
				if (errorCallback == null) {
					Intrinsics.throwUninitializedPropertyAccessException("errorCallback");
					throw null;
				}
				errorCallback.invoke(contentId, errorPair.getFirst(), messages);
			}
		};
	}

	/**
	 * Requires userAgent, which is checked before the task is built, and ioHandler, which is
	 * checked only afterwards, so a missing handler throws after the task already exists.
	 */
	public final void startDownload(final OfflineContent offlineContent, final List list) {
		final String userAgent = this.userAgent;
		if (userAgent == null) {
			Intrinsics.throwUninitializedPropertyAccessException("userAgent");
			throw null;
		}
		// Every call builds a fresh task with new factories and warning handler, and the list is
		// handed through unchanged.
		final OfflineDrmLicenseTask offlineDrmLicenseTask = new OfflineDrmLicenseTask(offlineContent, userAgent, true, list, new LicenseRequestFactory(1), new DrmSessionFactory(28), new OfflineWarningHandler());
		offlineDrmLicenseTask.callback = this.drmErrorListener;
		final Handler ioHandler = this.ioHandler;
		if (ioHandler != null) {
			// The task runs later on the handler's thread, so this method returns before any
			// license result and reports failures only through the callback.
			ioHandler.post((Runnable)offlineDrmLicenseTask);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("ioHandler");
		throw null;
	}
	
}
