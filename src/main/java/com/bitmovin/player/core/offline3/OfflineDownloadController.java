/*
 * Declares the controls of one offline download: start with options, pause, resume, cancel, delete
 * everything, release, and query its size and source config.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.deficiency.exception.NoConnectionException;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

public interface OfflineDownloadController {

	void cancel();

	long getSize();

	OfflineSourceConfig getSourceConfig();

	/**
	 * Start is the only operation that declares a checked exception, NoConnectionException.
	 */
	void start(OfflineContentOptions options) throws NoConnectionException;

	void deleteAll();

	void pause();

	void release();

	void resume();
}
