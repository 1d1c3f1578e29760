/*
 * The request type, URL and start time are fixed at construction. Bytes received, end time,
 * status, last redirect and success are filled in as the request proceeds.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.player.api.network.HttpRequestType;

/**
 * Mutable record of one HTTP request's progress; it starts out successful.
 */
public class HttpRequestInfo {
    public long bytesReceived;
    public long endTimeMs;

    public String lastRedirectLocation;
    public int httpStatus;

    public final HttpRequestType requestType;
    public boolean successful;
    public final long startTimeMs;
    public final String url;

    public HttpRequestInfo(HttpRequestType httpRequestType, String str, long j) {
        this.requestType = httpRequestType;
        this.url = str;
        // Start and end times are in milliseconds.
        this.startTimeMs = j;
        this.successful = true;
    }
}
