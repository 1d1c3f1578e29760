package com.bitmovin.player.core.util;

/**
 * Tells the size of the device's display.
 */
public interface DeviceInformationProvider {
    Resolution getResolution();

    /**
     * The display size; the name the track selectors call {@link #getResolution()} by.
     */
    default Resolution getDisplaySize() {
        return getResolution();
    }
}
