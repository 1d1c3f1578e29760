/*
 * Holds two optional strings for cast setup, an application id and a message namespace. Equality,
 * hashing and the text form all depend only on these two values, so two instances holding equal
 * strings are interchangeable as map keys or in comparisons.
 */
package com.bitmovin.player.reactnative;

import ci.c;

public final class BitmovinCastManagerOptions {
    public final String applicationId;

    public final String messageNamespace;

    public BitmovinCastManagerOptions(String applicationId, String messageNamespace) {
        this.applicationId = applicationId;
        this.messageNamespace = messageNamespace;
    }

    /**
     * The no-argument form leaves both fields null.
     */
    public BitmovinCastManagerOptions() {
        this(null, null);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without any field checks; objects of any other type are never
        // equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof BitmovinCastManagerOptions)) {
            return false;
        } else {
            BitmovinCastManagerOptions options = (BitmovinCastManagerOptions) other;
            if (!c.g(this.applicationId, options.applicationId)) {
                return false;
            } else {
                return c.g(this.messageNamespace, options.messageNamespace);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. The result is applicationIdHash * 31 + namespaceHash, so two
        // null fields hash to 0, and swapping the two values generally changes the hash.
        int namespaceHash = 0;
        String value = this.applicationId;
        int applicationIdHash;
        if (value == null) {
            applicationIdHash = 0;
        } else {
            applicationIdHash = value.hashCode();
        }

        value = this.messageNamespace;
        if (value != null) {
            namespaceHash = value.hashCode();
        }

        return applicationIdHash * 31 + namespaceHash;
    }

    @Override
    public String toString() {
        return "BitmovinCastManagerOptions(applicationId=" + this.applicationId + ", messageNamespace=" + this.messageNamespace + ")";
    }
}
