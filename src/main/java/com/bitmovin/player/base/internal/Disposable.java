package com.bitmovin.player.base.internal;

/** Something that holds resources (scopes, subscriptions, listeners) until it is disposed. */
public interface Disposable {

    /** Releases what this object holds; it is not used afterwards. */
    void dispose();
}
