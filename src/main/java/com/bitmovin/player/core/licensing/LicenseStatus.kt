/*
 * Status strings as compile-time constants, inlined wherever Kotlin or Java code uses them.
 */
package com.bitmovin.player.core.licensing

/** The values of [LicenseCallResponse.status] that the licence server answers with. */
object LicenseStatus {
    const val Allow = "Allow"
    const val Deny = "Deny"
}
