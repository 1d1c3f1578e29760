/*
 * Describes one offline download and makes it Parcelable. Writing goes through
 * OfflineContentParcelReader.write, and the CREATOR comes from OfflineContentCreator, cast to this
 * type.
 */
package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.offline.OfflineContentCreator

/**
 * One piece of offline content: the source it downloads, stored under [rootFolder]/[contentID].
 * [resourceIdentifierCallback] names the cached resources when the default cache keys do not fit.
 */
data class OfflineContent @JvmOverloads constructor(
    @JvmField val contentID: String,
    @JvmField val rootFolder: String,
    @JvmField val sourceConfig: SourceConfig,
    @JvmField val resourceIdentifierCallback: ResourceIdentifierCallback? = null,
) : Parcelable {
    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        OfflineContentParcelReader.write(this, dest, flags)
    }

    companion object {
        /**
         * Android looks this field up by name when it unparcels a value, so it must remain a
         * static field called CREATOR.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContent> =
            OfflineContentCreator.INSTANCE as Parcelable.Creator<OfflineContent>
    }
}
