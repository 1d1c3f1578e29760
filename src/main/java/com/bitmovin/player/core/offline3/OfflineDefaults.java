/*
 * Holds process-wide defaults: a scope provider and an OfflineConfig, both built once at class
 * load, plus a mutable service class slot.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.offline.OfflineConfig;
import com.bitmovin.player.base.scope.DefaultScopeProvider;

public final class OfflineDefaults {

	public static final DefaultScopeProvider defaultScope = new DefaultScopeProvider();
	public static final OfflineConfig defaultConfig = new OfflineConfig();
	/**
	 * Not final and not initialized, so it reads null until assigned.
	 */
	public static Class service;
}
