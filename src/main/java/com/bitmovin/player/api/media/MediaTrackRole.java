/*
 * Immutable role value compared by content: equals and hashCode both read scheme, value and id
 * with null-safe checks, so roles built apart from the same three strings match, and so do role
 * lists holding them.
 */
package com.bitmovin.player.api.media;

import java.util.Objects;

/**
 * A role of a track as a scheme and value pair (for example urn:mpeg:dash:role:2011 and "main"),
 * with an optional id.
 */
public final class MediaTrackRole {
    public final String schemeIdUri;
    public final String value;
    public final String id;

    public MediaTrackRole(String schemeIdUri, String value, String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaTrackRole)) {
            return false;
        }
        MediaTrackRole role = (MediaTrackRole) other;
        return Objects.equals(schemeIdUri, role.schemeIdUri) && Objects.equals(value, role.value) && Objects.equals(id, role.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes the three fields in this order; with all three null it yields 29791
        // (31 cubed), and swapping value and id changes the result.
        return Objects.hash(schemeIdUri, value, id);
    }

    @Override
    public String toString() {
        return "MediaTrackRole(schemeIdUri=" + schemeIdUri + ", value=" + value + ", id=" + id + ")";
    }
}
