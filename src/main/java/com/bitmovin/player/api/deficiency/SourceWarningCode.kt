/*
 * Source-level warnings. General is 2000, one below SourceErrorCode.General's 2001, and 2001 in
 * this enum means an unsupported codec or format.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warnings of one source. Source codes are numbered from 2000, its DRM codes from 2300.
 * UnsupportedCodecOrFormat, the thumbnail codes and DrmSecurityLevelEnforcementFailed are keys of
 * the warning message table; 2004 to 2007 are taken there too, so the codes without a table entry
 * (their events carry their own message) are numbered around them.
 */
enum class SourceWarningCode(override val value: Int) : WarningCode {
    General(2000),
    UnsupportedCodecOrFormat(2001),
    ThumbnailLoadingFailed(2002),
    ThumbnailParsingFailed(2003),
    IncorrectApiUsage(2008),
    FeatureContextuallyUnsupported(2009),
    MediaFiltered(2010),
    /**
     * The same number as SourceErrorCode.DrmGeneral; the two enums are kept apart, so the number
     * alone does not tell them apart.
     */
    DrmSecurityLevelEnforcementFailed(2301),
    ;

    companion object
}
