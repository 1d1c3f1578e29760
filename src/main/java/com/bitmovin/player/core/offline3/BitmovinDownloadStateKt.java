/*
 * Decides whether two download states match by comparing only their status and reason fields.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.offline.service.BitmovinDownloadState;

import kotlin.jvm.internal.Intrinsics;

public final class BitmovinDownloadStateKt {

	static {
		new BitmovinDownloadStateKt();
	}

	private BitmovinDownloadStateKt() {}

	public static final boolean equalDownloadStates(final BitmovinDownloadState state, final BitmovinDownloadState other) {
		Intrinsics.checkNotNullParameter((Object)state, "<this>");
		// Intrinsics.areEqual treats two nulls as equal, so two states whose status is null match
		// when their reasons match.
		return Intrinsics.areEqual(state.status, other.status) && Intrinsics.areEqual(state.reason, other.reason);
	}
}
