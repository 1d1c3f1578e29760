/*
 * Defines the kotlinx-serializable record of a stored offline content and the holders of its DRM
 * and resource callbacks. The record's SourceConfig is @Contextual, so the Json in use must have a
 * SourceConfig serializer registered in its serializers module, or encoding fails.
 * ParcelableContent flattens the resource identifier callback and the two Widevine callbacks into
 * a Parcel. It writes them in a fixed order that a reader has to follow.
 */
package com.bitmovin.player.core.persistence

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * What is stored of one offline content as a download request's data: its id, root folder, source
 * config, and its callbacks as marshalled Parcel bytes.
 */
@Serializable
class OfflineContentEntry(
    val contentID: String,
    val rootFolder: String,
    @Contextual val sourceConfig: SourceConfig,
    val parcelableContent: ByteArray,
)

/** The layout version of the stored offline content. */
object ContentVersion {
    /**
     * Version number of the stored layout, currently 1.
     */
    const val CURRENT = 1
}

/** The Widevine callbacks of a source's DRM config. */
class WidevineCallbacks(
    @JvmField val prepareMessageCallback: PrepareMessageCallback?,
    @JvmField val prepareLicenseCallback: PrepareLicenseCallback?,
)

/** The DRM callbacks of one offline content. */
class DrmCallbackHolder(@JvmField val widevineCallbacks: WidevineCallbacks)

/** The callbacks of one offline content; each is written only when it is itself Parcelable. */
class ParcelableContent(
    @JvmField val resourceIdentifierCallback: ResourceIdentifierCallback?,
    @JvmField val drmCallbacks: DrmCallbackHolder,
) : Parcelable {
    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Always writes exactly three entries in this order: resource identifier, prepare-message,
     * prepare-license.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // as? Parcelable gives null for a missing or non-Parcelable callback. writeParcelable then
        // writes a null entry, so the slot is still present and the order holds.
        dest.writeParcelable(resourceIdentifierCallback as? Parcelable, flags)
        dest.writeParcelable(drmCallbacks.widevineCallbacks.prepareMessageCallback as? Parcelable, flags)
        dest.writeParcelable(drmCallbacks.widevineCallbacks.prepareLicenseCallback as? Parcelable, flags)
    }
}
