/*
 * Shares 3001 and 3301 with OfflineErrorCode, which is allowed because a number is unique only
 * within one enum.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warnings of the offline downloader. Offline codes are numbered from 3000, its DRM codes from
 * 3300; General is 3001 in the warning message table, the DRM warnings carry their own message.
 */
enum class OfflineWarningCode(override val value: Int) : WarningCode {
    General(3001),
    DrmGeneral(3301),
    DrmLicenseReleaseFailed(3302),
    ;

    companion object
}
