package com.google.ads.interactivemedia.v3.impl;

/**
 * Stand-in for the IMA SDK's messages to its JavaScript ad session (no registry serves the SDK):
 * the message types the player sends to an ads manager, and a message (channel, type, session id,
 * data) that the ad player's reporter sends to the session.
 */
public final class JavaScriptMessage {
    public final MsgChannel channel;
    public final MsgType type;
    public final String sid;
    public final Object data;

    public JavaScriptMessage(MsgChannel channel, MsgType type, String sid, Object data) {
        this.channel = channel;
        this.type = type;
        this.sid = sid;
        this.data = data;
    }

    public enum MsgChannel {
        adsLoader,
        videoDisplay
    }

    public enum MsgType {
        start,
        pause,
        resume,
        skip,
        discardAdBreak,
        loaded,
        play,
        timeupdate,
        end,
        error,
        contentComplete
    }
}
