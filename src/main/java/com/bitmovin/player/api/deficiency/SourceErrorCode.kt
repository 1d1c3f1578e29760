/*
 * Source errors; DRM failures sit in the 2300s, a band that SourceWarningCode also uses for its
 * DRM warning.
 */
package com.bitmovin.player.api.deficiency

/**
 * Errors of one source. Source codes are numbered from 2000, its DRM codes from 2300; the numbers
 * are the keys of the error message table.
 */
enum class SourceErrorCode(override val value: Int) : ErrorCode {
    General(2001),
    DrmGeneral(2301),
    DrmUnsupported(2304),
    DrmRequestFailed(2305),
    DrmKeyExpired(2308),
}
