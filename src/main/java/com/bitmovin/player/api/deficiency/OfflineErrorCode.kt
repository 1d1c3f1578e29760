/*
 * The numbers leave gaps, and each must equal its message table key, so renumbering an entry
 * breaks its message lookup.
 */
package com.bitmovin.player.api.deficiency

/**
 * Errors of the offline downloader. Offline codes are numbered from 3000, its DRM codes from
 * 3300; the numbers are the keys of the error message table.
 */
enum class OfflineErrorCode(override val value: Int) : ErrorCode {
    General(3001),
    DownloadFailed(3002),
    InsufficientStorage(3003),
    FileAccessDenied(3005),
    DrmGeneral(3301),
    DrmUnsupported(3304),
}
