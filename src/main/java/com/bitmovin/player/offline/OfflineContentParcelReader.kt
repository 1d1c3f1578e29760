/*
 * Converts offline content to and from a parcel: the id, folder and source config travel inside a
 * JSON surrogate, and the callback occupies a second slot. read must be told which layout the
 * parcel holds, because the parcel carries no marker for it.
 */
package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable
import app.surrogate.V2OfflineContentSurrogate
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.core.flow.eventJson

/**
 * Reads and writes [OfflineContent] in a [Parcel]: the content id, root folder and source config
 * as one JSON string (the V2OfflineContentSurrogate shape), then the resource identifier callback
 * as a Parcelable (null when the callback is not Parcelable). The legacy layout has the JSON
 * string only.
 */
object OfflineContentParcelReader {
    /** The player's Json, which knows the source config serializer. */
    private val json get() = eventJson

    @JvmStatic
    fun write(content: OfflineContent, parcel: Parcel, flags: Int) {
        val surrogate = V2OfflineContentSurrogate(content.sourceConfig, content.contentID, content.rootFolder)
        parcel.writeString(json.encodeToString(V2OfflineContentSurrogate.serializer(), surrogate))
        // writeParcelable with null still writes a null marker, so the slot is always present and
        // read can consume it whether or not a callback existed.
        parcel.writeParcelable(content.resourceIdentifierCallback as? Parcelable, flags)
    }

    /** Reads content written by [write]; with [legacy] set, reads the layout without the callback. */
    @JvmStatic
    fun read(parcel: Parcel, legacy: Boolean): OfflineContent {
        // A parcel whose next string is null fails here with an IllegalStateException carrying
        // this message, before any JSON is parsed.
        val encoded = checkNotNull(parcel.readString()) { "The parcel holds no offline content." }
        val surrogate = json.decodeFromString(V2OfflineContentSurrogate.serializer(), encoded)
        // A legacy parcel ends after the JSON string, so reading a Parcelable there would consume
        // bytes that are not one. The callback is therefore always null for legacy input.
        val callback = if (legacy) {
            null
        } else {
            // This class's loader resolves the callback's class. A Parcelable that is not a
            // ResourceIdentifierCallback becomes null through the safe cast.
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(OfflineContentParcelReader::class.java.classLoader) as? ResourceIdentifierCallback
        }
        return OfflineContent(surrogate.contentID, surrogate.rootFolder, surrogate.sourceConfig, callback)
    }
}
