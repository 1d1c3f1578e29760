package com.bitmovin.player.core.util

/** The kind of content that a download handler downloads, as its MIME type (see [SourceMimeType.toMimeType]). */
internal class DownloadType(val mimeType: String)
