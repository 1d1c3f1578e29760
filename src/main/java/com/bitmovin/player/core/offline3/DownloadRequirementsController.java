/*
 * Keeps a media3 Scheduler in step with whether any download manager in OfflineDownloadRegistry
 * still has work. The constructor runs updateScheduler at once, and each RequirementsWatcher
 * callback runs it again. updateScheduler scans the registry's shared managersByDirectory map
 * under its lock. It then either schedules the registry's requirements or cancels.
 * currentRequirements records what is scheduled, so identical requirements are not scheduled
 * twice.
 */
package com.bitmovin.player.core.offline3;

import android.content.Context;

import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.media3.exoplayer.scheduler.Scheduler;
import com.bitmovin.player.core.download.PersistentDownloadManager;
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequirementsController implements RequirementsWatcher.Listener {

	public final Context context;
	/**
	 * Holds the requirements last accepted by schedule, and Requirements(0) stands for nothing
	 * scheduled.
	 */
	public Requirements currentRequirements;
	/**
	 * When this is null, updateScheduler only reports whether every manager is idle and schedules
	 * nothing.
	 */
	public final Scheduler scheduler;
	
	public DownloadRequirementsController(final Context context, final Scheduler scheduler, final Requirements currentRequirements) {
		Intrinsics.checkNotNullParameter((Object)currentRequirements, "scheduledRequirements");
		this.context = context;
		this.scheduler = scheduler;
		this.currentRequirements = currentRequirements;
		this.updateScheduler();
	}

	/**
	 * The equality guard means cancel is not called again until something new has been scheduled;
	 * the field is reset even when scheduler is null.
	 */
	public final void cancelScheduling() {
		final Requirements currentRequirements = this.currentRequirements;
		final Requirements obj = new Requirements(0);
		if (!Intrinsics.areEqual((Object)currentRequirements, (Object)obj)) {
			final Scheduler scheduler = this.scheduler;
			if (scheduler != null) {
				scheduler.cancel();
			}
			this.currentRequirements = obj;
		}
	}
	
	/**
	 * Returns true when nothing needs scheduling or the requirements are already or newly
	 * scheduled. Returns false when the scheduler supports only part of the requirements or
	 * schedule fails, and in both of those cases it also cancels.
	 */
	public final boolean updateScheduler() {
		final OfflineDownloadRegistry instance = OfflineDownloadRegistry.INSTANCE;
		final HashMap managersByDirectory = OfflineDownloadRegistry.managersByDirectory;
		boolean hasActiveDownloads = false;
		// Holds the map's monitor while iterating and stops at the first manager that is not idle.
		synchronized (managersByDirectory) {
			final Iterator iterator = managersByDirectory.entrySet().iterator();
			while (iterator.hasNext()) {
				if (!((PersistentDownloadManager)((Map.Entry)iterator.next()).getValue()).isIdle()) {
					hasActiveDownloads = true;
					break;
				}
			}
		}
		final Scheduler scheduler = this.scheduler;
		if (scheduler == null) {
			return !hasActiveDownloads;
		}
		if (!hasActiveDownloads) {
			this.cancelScheduling();
			return true;
		}
		final Requirements requirements = instance.getRequirements();
		// If the scheduler drops any flag, e.g. it supports network but not charging, the result
		// differs from requirements and scheduling is abandoned.
		final Requirements supportedRequirements = scheduler.getSupportedRequirements(requirements);
		Intrinsics.checkNotNullExpressionValue((Object)supportedRequirements, "getSupportedRequirements(...)");
		if (!Intrinsics.areEqual((Object)supportedRequirements, (Object)requirements)) {
			this.cancelScheduling();
			return false;
		}
		if (Intrinsics.areEqual((Object)this.currentRequirements, (Object)requirements)) {
			return true;
		}
		final Context context = this.context;
		final String packageName = context.getPackageName();
		// Asks the scheduler to send DownloadService.ACTION_INIT to this app's package once the
		// requirements are met, and records them only when the scheduler accepts.
		if (scheduler.schedule(requirements, packageName, DownloadService.ACTION_INIT)) {
			this.currentRequirements = requirements;
			return true;
		}
		this.cancelScheduling();
		return false;
	}

	@Override
	public final void onRequirementsStateChanged(final RequirementsWatcher requirementsWatcher, final int n) {
		Intrinsics.checkNotNullParameter((Object)requirementsWatcher, "requirementsWatcher");
		this.updateScheduler();
	}
	
}
