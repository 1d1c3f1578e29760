/*
 * Converts a ClearKeyConfigEntry into a JsonObject by passing kty, kid and k to r.c.k on one
 * builder; kid and key arrive as hex and are written as Base64.
 */
package com.bitmovin.player.core.util;

import android.util.Base64;

import ci.c;

import com.bitmovin.player.api.drm.ClearKeyConfigEntry;

import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class ClearKeyConverter {
    public static final JsonObject toJsonWebKey(ClearKeyConfigEntry clearKeyConfigEntry, String fallbackKid) {
        String encodedKid;
        c.r(clearKeyConfigEntry, "<this>");
        JsonObjectBuilder objectBuilder = new JsonObjectBuilder();
        String kid = clearKeyConfigEntry.kid;
        if (kid != null) {
            // Odd-length hex gets a leading zero because HexKt.hexToBytes yields an empty array
            // for odd input; "abc" becomes "0abc", which decodes to bytes 0x0a and 0xbc.
            if (kid.length() % 2 != 0) {
                kid = "0".concat(kid);
            }
            if (kid == null) {
                encodedKid = null;
            } else {
                encodedKid = Base64.encodeToString(HexKt.hexToBytes(kid), 11);
            }
        } else {
            encodedKid = null;
        }
        // When the entry has no kid, the caller's fallbackKid is written unchanged, with no hex or
        // Base64 handling.
        if (encodedKid == null) {
            encodedKid = fallbackKid;
        }
        r.c.k(objectBuilder, "kty", "oct");
        r.c.k(objectBuilder, "kid", encodedKid);
        String key = clearKeyConfigEntry.key;
        c.r(key, "<this>");
        if (key.length() % 2 != 0) {
            key = "0".concat(key);
        }
        r.c.k(objectBuilder, "k", Base64.encodeToString(HexKt.hexToBytes(key), 11));
        return objectBuilder.build();
    }
}
