/*
 * Player-level warnings, read through WarningCode.value; the 1000s hold general warnings and the
 * 1100s advertising ones.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warnings of the player as a whole. Player codes are numbered from 1000; General is 1001 in the
 * message table, the others have no table entry (their events carry their own message), and
 * advertising warnings are grouped from 1100.
 */
enum class PlayerWarningCode(override val value: Int) : WarningCode {
    General(1001),
    IncorrectApiUsage(1002),
    FeatureContextuallyUnsupported(1003),
    RemotePlaybackFailed(1004),
    /**
     * The first code of the advertising group, which runs to 1105.
     */
    AdvertisingGeneral(1101),
    AdBreakFetchingFailed(1102),
    AdDiscarded(1103),
    DisablingImaUiFailed(1104),
    ApplyingImaUiElementPreferenceFailed(1105),
}
