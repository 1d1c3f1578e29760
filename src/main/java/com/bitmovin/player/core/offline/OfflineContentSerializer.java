/*
 * Turns an OfflineContent into UTF-8 JSON bytes for storage. The Widevine prepare callbacks and
 * the resource identifier callback are first wrapped in a ParcelableContent and marshalled to raw
 * Parcel bytes. Those bytes are stored with the content ID, root folder and source config in an
 * OfflineContentEntry, which is encoded with the shared event Json instance.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;

import ci.Intrinsics;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.flow.FlowSubscriptions;
import com.bitmovin.player.core.flow.LazyServiceAccessor;
import com.bitmovin.player.core.persistence.ContentVersion;
import com.bitmovin.player.core.persistence.DrmCallbackHolder;
import com.bitmovin.player.core.persistence.OfflineContentEntry;
import com.bitmovin.player.core.persistence.ParcelableContent;
import com.bitmovin.player.core.persistence.WidevineCallbacks;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.util.ParcelUtil;

import java.nio.charset.Charset;

import kotlinx.serialization.json.Json;

import kotlin.text.Charsets;

public final class OfflineContentSerializer {
    public static final byte[] serializeContent(OfflineContent offlineContent) {
        Intrinsics.checkNotNullParameter(offlineContent, "<this>");
        LazyServiceAccessor.INSTANCE.getClass();
        Json json = FlowSubscriptions.getEventJson();
        OfflineContentEntry.Companion.getClass();
        SourceConfig sourceConfig = offlineContent.sourceConfig;
        DrmConfig drmConfig = sourceConfig.drmConfig;
        // Both Widevine callbacks come out as null when the source has no DRM config or one that
        // is not a WidevineConfig, so the WidevineCallbacks holder is always created, possibly
        // holding two nulls.
        WidevineConfig widevineConfig = drmConfig instanceof WidevineConfig ? (WidevineConfig) drmConfig : null;
        PrepareMessageCallback prepareMessageCallback = widevineConfig != null ? widevineConfig.prepareMessageCallback : null;
        DrmConfig drmConfig2 = sourceConfig.drmConfig;
        WidevineConfig widevineConfig2 = drmConfig2 instanceof WidevineConfig ? (WidevineConfig) drmConfig2 : null;
        WidevineCallbacks widevineCallbacks = new WidevineCallbacks(prepareMessageCallback, widevineConfig2 != null ? widevineConfig2.prepareLicenseCallback : null);
        ParcelableContent parcelableContent = new ParcelableContent(offlineContent.resourceIdentifierCallback, new DrmCallbackHolder(widevineCallbacks));
        int contentVersion = ContentVersion.CURRENT;
        int parcelVersion = ParcelUtil.VERSION;
        // A pooled Parcel is used only to produce the bytes; marshall returns a new array, so
        // recycling the Parcel right after does not affect parcelBytes.
        Parcel parcel = Parcel.obtain();
        parcelableContent.writeToParcel(parcel, 0);
        byte[] parcelBytes = parcel.marshall();
        parcel.recycle();
        Intrinsics.checkNotNullExpressionValue(parcelBytes, "let(...)");
        OfflineContentEntry offlineContentEntry = new OfflineContentEntry(offlineContent.contentID, offlineContent.rootFolder, sourceConfig, parcelBytes);
        json.getClass();
        // The callbacks travel inside the entry only as the opaque parcelBytes array, alongside
        // the JSON-encoded sourceConfig.
        String encoded = json.encodeToString(OfflineContentEntry.Companion.serializer(), offlineContentEntry);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = encoded.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }
}
