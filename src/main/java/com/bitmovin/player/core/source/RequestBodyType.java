/*
 * Lists the kinds of request body with their MIME type strings. Json, with application/json, is
 * the only one.
 */
package com.bitmovin.player.core.source;

/**
 * The kind of body that the player's HTTP requests (licence call, impression ping) carry; its
 * contentType is what the request's Content-Type header says. MediaFetcher's ContentType is this
 * type.
 */
public enum RequestBodyType {
    Json("application/json");

    public final String contentType;

    RequestBodyType(String contentType) {
        this.contentType = contentType;
    }
}
