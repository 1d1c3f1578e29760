/*
 * Decodes a hex string into bytes, two characters per byte, with the first character as the high
 * nibble.
 */
package com.bitmovin.player.core.util;

import ci.c;

import com.google.android.gms.internal.measurement.q4_2;

import rn.g_2;

public final class HexKt {
    // Decodes pairs of hex digits; input of odd length yields an empty array.
    public static final byte[] hexToBytes(String str) {
        c.r(str, "<this>");
        if (str.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        g_2 it = q4_2.G(q4_2.H(0, str.length()), 2).iterator();
        while (it.A) {
            int index = it.nextInt();
            // For index 2 of "0abc", digit('b') << 4 plus digit('c') gives 0xbc, which is stored
            // at bytes[1].
            bytes[index / 2] = (byte) (Character.digit(str.charAt(index + 1), 16) + (Character.digit(str.charAt(index), 16) << 4));
        }
        return bytes;
    }
}
