/*
 * Derives a base uri and resolves possibly relative uris against such a base.
 */
package com.bitmovin.player.core.hls;

import android.net.Uri;

import un.m_2;

public final class UriUtils {
    // everything up to and including the last "/" of the uri
    public static final Uri getOriginUri(Uri uri) {
        String uriString = uri.toString();
        ci.c.o(uriString);
        int domainEnd = m_2.U(uriString, "/", 6);
        String origin;
        if (domainEnd < 0) {
            origin = "";
        } else {
            // The range ends at the found index inclusive, hence the +1 that keeps that character
            // in the substring.
            rn.h_2 range = new rn.h_2(0, domainEnd);
            origin = uriString.substring(range.getStart().intValue(), range.getEndInclusive().intValue() + 1);
            ci.c.q(origin, "substring(...)");
        }
        return Uri.parse(origin);
    }

    public static final Uri resolveUri(Uri uri, Uri originUri) {
        // An absolute uri is returned unchanged. Otherwise its encoded path is appended to the
        // base's path, and its query and fragment replace the base's.
        return uri.isAbsolute() ? uri : originUri.buildUpon().appendEncodedPath(uri.getEncodedPath()).encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build();
    }
}
