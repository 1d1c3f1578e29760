/*
 * 1001 also appears in PlayerWarningCode; uniqueness holds only within this enum.
 */
package com.bitmovin.player.api.deficiency

/** Errors of the player as a whole. Player codes are numbered from 1000. */
enum class PlayerErrorCode(override val value: Int) : ErrorCode {
    General(1001),
    LicenseAuthenticationFailed(1003),
}
