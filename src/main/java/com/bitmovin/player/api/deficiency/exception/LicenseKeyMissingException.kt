package com.bitmovin.player.api.deficiency.exception

/** No license key was found, neither in the player configuration nor in the app's manifest metadata. */
class LicenseKeyMissingException :
    Exception("No license key was found in the player configuration or in the app's manifest metadata.")
