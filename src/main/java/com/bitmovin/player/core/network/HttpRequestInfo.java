package com.bitmovin.player.core.network;

import com.bitmovin.player.api.network.HttpRequestType;

/**
 * Mutable record of one HTTP request's progress; it starts out active.
 */
public class HttpRequestInfo {
    public long bytesReceived;
    public long bytesSent;

    public String errorMessage;
    public int retryCount;

    public final HttpRequestType requestType;
    public boolean active;
    public final long startTimeMs;
    public final String url;

    public HttpRequestInfo(HttpRequestType httpRequestType, String str, long j) {
        this.requestType = httpRequestType;
        this.url = str;
        this.startTimeMs = j;
        this.active = true;
    }
}
