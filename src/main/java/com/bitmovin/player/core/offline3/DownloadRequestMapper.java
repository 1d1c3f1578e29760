/*
 * Turns a media3 Download's request into a list of player stream keys, choosing the key type from
 * the request's MIME type. DASH keys keep the period, group and stream indices. HLS and Smooth
 * Streaming keys keep only the group and stream indices. Each of these three key types takes a
 * selection index when the source key carries one. MP4 and WebVTT requests yield a single fixed
 * key, and any other type yields an empty list.
 */
package com.bitmovin.player.core.offline3;

import android.os.Handler;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.core.offline.ExtendedStreamKey;
import com.bitmovin.player.core.streamkeys.DashStreamKey;
import com.bitmovin.player.core.streamkeys.HlsStreamKey;
import com.bitmovin.player.core.streamkeys.SmoothStreamKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequestMapper {

	public static final Companion Companion;
	public final Handler handler;

	public static final class Companion {
		
		private Companion() {
			
		}

		public Companion(final int n) {
			this();
		}
		
	}
	
	static {
		Companion = new Companion(0);
	}
	
	public DownloadRequestMapper(final Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * The MIME type is matched by exact string equality, so a type that differs in case or carries
	 * parameters falls through to the empty list.
	 */
	public static List createRequestKeys(final Download download) {
		final DownloadRequest request = download.request;
		List list;
		if (Intrinsics.areEqual((Object)request.mimeType, (Object)"application/dash+xml")) {
			final Iterable streamKeys = request.streamKeys;
			Intrinsics.checkNotNullExpressionValue((Object)streamKeys, "streamKeys");
			final Iterable iterable = streamKeys;
			// collectionSizeOrDefault presizes the list to the key count when streamKeys is a
			// Collection, and otherwise to 10.
			final Collection collection = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(streamKeys, 10));
			for (final Object next : iterable) {
				Intrinsics.checkNotNull((Object)((StreamKey)next));
				// Only an ExtendedStreamKey carries a selection index, and plain media3 keys get
				// -1 instead; e.g. a plain StreamKey(0, 1, 2) becomes DashStreamKey(0, 1, 2, -1).
				final ExtendedStreamKey extendedKey = ((StreamKey)next instanceof ExtendedStreamKey) ? ((ExtendedStreamKey)next) : null;
				int selectionIndex;
				if (extendedKey != null) {
					selectionIndex = extendedKey.selectionIndex;
				}
				else {
					selectionIndex = -1;
				}
				final StreamKey streamKey = (StreamKey)next;
				collection.add(new DashStreamKey(streamKey.periodIndex, streamKey.groupIndex, streamKey.streamIndex, selectionIndex));
			}
			return (List)collection;
		}
		if (Intrinsics.areEqual((Object)request.mimeType, (Object)"application/x-mpegURL")) {
			final Iterable streamKeys2 = request.streamKeys;
			Intrinsics.checkNotNullExpressionValue((Object)streamKeys2, "streamKeys");
			final Iterable iterable2 = streamKeys2;
			final Collection collection2 = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(streamKeys2, 10));
			for (final Object next2 : iterable2) {
				Intrinsics.checkNotNull((Object)((StreamKey)next2));
				final ExtendedStreamKey extendedKey2 = ((StreamKey)next2 instanceof ExtendedStreamKey) ? ((ExtendedStreamKey)next2) : null;
				int selectionIndex2;
				if (extendedKey2 != null) {
					selectionIndex2 = extendedKey2.selectionIndex;
				}
				else {
					selectionIndex2 = -1;
				}
				// The source key's period index is dropped here, so HLS keys from different
				// periods with equal group and stream indices come out identical.
				collection2.add(new HlsStreamKey(((StreamKey)next2).groupIndex, ((StreamKey)next2).streamIndex, selectionIndex2));
			}
			return (List)collection2;
		}
		if (Intrinsics.areEqual((Object)request.mimeType, (Object)"application/vnd.ms-sstr+xml")) {
			final Iterable streamKeys3 = request.streamKeys;
			Intrinsics.checkNotNullExpressionValue((Object)streamKeys3, "streamKeys");
			final Iterable iterable3 = streamKeys3;
			final Collection collection3 = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(streamKeys3, 10));
			for (final Object next3 : iterable3) {
				Intrinsics.checkNotNull((Object)((StreamKey)next3));
				final ExtendedStreamKey extendedKey3 = ((StreamKey)next3 instanceof ExtendedStreamKey) ? ((ExtendedStreamKey)next3) : null;
				int selectionIndex3;
				if (extendedKey3 != null) {
					selectionIndex3 = extendedKey3.selectionIndex;
				}
				else {
					selectionIndex3 = -1;
				}
				// Like HLS, Smooth Streaming keys keep only the group index, the stream index and
				// the selection index.
				collection3.add(new SmoothStreamKey(((StreamKey)next3).groupIndex, ((StreamKey)next3).streamIndex, selectionIndex3));
			}
			return (List)collection3;
		}
		if (Intrinsics.areEqual((Object)request.mimeType, (Object)"video/mp4")) {
			// Single-file MIME types get exactly one key, whatever streamKeys the request holds.
			list = Collections.singletonList(new com.bitmovin.player.core.q1.a_2());
			Intrinsics.checkNotNullExpressionValue((Object)list, "singletonList(...)");
		}
		else if (Intrinsics.areEqual((Object)request.mimeType, (Object)"text/vtt")) {
			list = Collections.singletonList(new com.bitmovin.player.core.q1.b_2());
			Intrinsics.checkNotNullExpressionValue((Object)list, "singletonList(...)");
		}
		else {
			// Any other MIME type, including a null one, returns Kotlin's shared immutable empty
			// list.
			list = EmptyList.INSTANCE;
		}
		return list;
	}

}
