/*
 * Holds one shared SLF4J logger, created at class load and named after OfflineDrmLicenseManager.
 */
package com.bitmovin.player.core.offline3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OfflineLoggers {

	public static final Logger logger;
	
	static {
		logger = LoggerFactory.getLogger(OfflineDrmLicenseManager.class);
	}

}
