package com.bitmovin.player.api

/**
 * Identifies a device model for device-specific workarounds, either by its model name
 * (android.os.Build.MODEL) or by its device name (android.os.Build.DEVICE).
 */
sealed class DeviceDescription {
    /** Matches when android.os.Build.MODEL equals [name]. */
    data class ModelName(@JvmField val name: String) : DeviceDescription()

    /** Matches when android.os.Build.DEVICE equals [name]. */
    data class DeviceName(@JvmField val name: String) : DeviceDescription()
}
