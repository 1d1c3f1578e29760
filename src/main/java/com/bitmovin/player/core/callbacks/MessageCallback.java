/*
 * Receives one string message through onMessage.
 */
package com.bitmovin.player.core.callbacks;

public interface MessageCallback {
    void onMessage(String str);
}
