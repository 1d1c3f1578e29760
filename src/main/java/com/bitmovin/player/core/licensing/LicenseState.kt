/*
 * Holds the licence check's two states; nothing here models a denial.
 */
package com.bitmovin.player.core.licensing

/** Where the licence check stands: Pending until the licence is granted. */
enum class LicenseState {
    Pending,
    Granted,
}
