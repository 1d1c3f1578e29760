/*
 * Lists the VR projections. The file-wide suppression lets the companion use
 * kotlinx.serialization's internal EnumSerializer, whose serial name is this enum's fully
 * qualified class name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.api.vr

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumSerializer

/**
 * The projection of VR content; [None] means the content is not VR.
 */
enum class VrContentType {
    None,
    Single,
    TopAndBottom,
    SideBySide;

    companion object {
        /** Serializes the constants by name. */
        fun serializer(): KSerializer<VrContentType> =
            EnumSerializer("com.bitmovin.player.api.vr.VrContentType", entries.toTypedArray())
    }
}
