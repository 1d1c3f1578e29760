/*
 * Passes offline event subscriptions through to an EventEmitter, keyed by Kotlin event class or
 * covering all events. Each subscribe method null-checks its arguments first. It then returns
 * silently while released is true, so no listener reaches the emitter after release. The download
 * manager and the download controller are kept in fields beside the emitter.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.core.events.EventEmitter;
import com.bitmovin.player.core.events.OfflineEventEmitter;
import com.bitmovin.player.offline.service.OfflineDownloadControllerImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class OfflineContentManagerImpl implements OfflineContentManager {

	public final OfflineContentManager2 downloadManager;
	public final OfflineDownloadController contentProvider;
	public final EventEmitter eventBus;
	/**
	 * While true, subscribe, subscribeAll and subscribeOnce all return without touching the
	 * emitter.
	 */
	public boolean released;
	
	public OfflineContentManagerImpl(final OfflineDrmLicenseManager downloadManager, final OfflineDownloadControllerImpl contentProvider, final OfflineEventEmitter eventBus) {
		this.downloadManager = downloadManager;
		this.contentProvider = contentProvider;
		this.eventBus = eventBus;
	}

	@Override
	public final void subscribe(final KClass eventClassKey, final Function1 eventAction) {
		Intrinsics.checkNotNullParameter((Object)eventClassKey, "eventClass");
		Intrinsics.checkNotNullParameter((Object)eventAction, "action");
		// This check comes after the null checks, so null arguments still throw after release.
		if (this.released) {
			return;
		}
		// The Function1 is registered under the KClass key and is invoked by the emitter for
		// events of that class.
		this.eventBus.subscribe(eventClassKey, eventAction);
	}

	@Override
	public final void subscribeAll(final Function1 eventAction) {
		Intrinsics.checkNotNullParameter((Object)eventAction, "action");
		if (this.released) {
			return;
		}
		// Registers the action for every event type the emitter dispatches, with no class filter.
		this.eventBus.subscribeAll(eventAction);
	}

	@Override
	public final void subscribeOnce(final KClass eventClassKey, final Function1 eventAction) {
		Intrinsics.checkNotNullParameter((Object)eventClassKey, "eventClass");
		Intrinsics.checkNotNullParameter((Object)eventAction, "action");
		if (this.released) {
			return;
		}
		// This calls subscribeOnce on the emitter, so subscribeOnce adds a one-shot listener.
		this.eventBus.subscribeOnce(eventClassKey, eventAction);
	}

	@Override
	public final void unsubscribe(final EventListener eventListener) {
		throw null;
	}

	@Override
	public final void unsubscribeFromClass(final Class class1, final EventListener eventListener) {
		throw null;
	}
	
}
