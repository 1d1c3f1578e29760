/*
 * Entries for ImaConfig.preferredUiElements and AdvertisingConfig.imaUiElements.
 */
package com.bitmovin.player.api.advertising.ima

/** Elements of the IMA ad UI that can be asked for. Serialized by constant name. */
enum class ImaUiElement {
    AdAttribution,
    Countdown,
}
