package com.google.ads.interactivemedia.v3.impl;

/**
 * Stand-in for the IMA SDK's messages to its JavaScript ad session (no registry serves the SDK):
 * the message types the player sends to an ads manager.
 */
public final class JavaScriptMessage {
    private JavaScriptMessage() {
    }

    public enum MsgType {
        start,
        pause,
        resume,
        skip,
        discardAdBreak
    }
}
