package com.bitmovin.player.api.advertising.ima

/** How the IMA SDK's own ad UI is shown. */
enum class ImaUiType {
    /** The IMA UI is shown as the ad asks. */
    Default,

    /** The IMA UI is disabled where the ad allows it; a warning is emitted where it does not. */
    Disabled,
}
