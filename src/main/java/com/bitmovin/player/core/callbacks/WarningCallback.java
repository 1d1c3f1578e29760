/*
 * Receives one warning as a plain string through onWarning.
 */
package com.bitmovin.player.core.callbacks;

public interface WarningCallback {
    void onWarning(String str);
}
