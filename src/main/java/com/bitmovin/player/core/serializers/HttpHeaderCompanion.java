/*
 * Has only constructors; the int constructor ignores its argument and delegates to the private
 * one.
 */
package com.bitmovin.player.core.serializers;

public final class HttpHeaderCompanion {

    public HttpHeaderCompanion(int marker) {
        this();
    }

    private HttpHeaderCompanion() {
        // Empty private constructor
    }
}
