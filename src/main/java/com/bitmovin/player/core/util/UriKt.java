/*
 * Parses a String into an android.net.Uri via Uri.parse.
 */
package com.bitmovin.player.core.util;

import android.net.Uri;

import ci.c;

public final class UriKt {
    public static final Uri toUri(String str) {
        c.r(str, "<this>");
        return Uri.parse(str);
    }
}
