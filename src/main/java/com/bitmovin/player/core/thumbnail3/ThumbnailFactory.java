/*
 * Turns one WebVTT cue into a Thumbnail. The cue text holds an image path, optionally followed by
 * "#" and a fragment of letter keys and values; the fragment supplies the x, y, width and height
 * of the image region. The path is resolved against the track URI, and the cue's start and end
 * times are converted from microseconds to seconds.
 */
package com.bitmovin.player.core.thumbnail3;

import an.n_2;
import an.q_2;

import android.net.Uri;

import com.bitmovin.media3.extractor.text.webvtt.WebvttCueInfo;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.util.UriKt;
import com.bitmovin.player.core.util.MediaTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import un.k_2;
import un.m_2;

import zm.h_2;

public final class ThumbnailFactory {
    public static final Thumbnail createThumbnail(WebvttCueInfo webvttCueInfo, String vttUri) {
        CharSequence charSequence = webvttCueInfo.cue.text;
        // A null text, or one for which m_2.S holds, yields null, and the parser drops such
        // results.
        if (charSequence == null || m_2.S(charSequence)) {
            return null;
        }
        String text = webvttCueInfo.cue.text.toString();
        List parts = m_2.i0(text, new String[]{"#"}, 2, 2);
        ArrayList paddedParts = q_2.t0(parts, ci.c.I(""));
        // Each coordinate stays -1 unless the fragment sets it, so a cue with only an image path
        // gives -1 for all four.
        int x = -1;
        int y = -1;
        int width = -1;
        int height = -1;
        String imagePath = (String) paddedParts.get(0);
        String fragment = (String) paddedParts.get(1);
        if (m_2.H(fragment, "=", false)) {
            // each letter of the key names the comma-separated value at the same position
            List keyAndValues = m_2.i0(fragment, new String[]{"="}, 2, 2);
            String key = (String) keyAndValues.get(0);
            String values = (String) keyAndValues.get(1);
            Locale locale = Locale.getDefault();
            ci.c.q(locale, "getDefault(...)");
            String lowerKey = key.toLowerCase(locale);
            ci.c.q(lowerKey, "toLowerCase(...)");
            char[] charArray = lowerKey.toCharArray();
            ci.c.q(charArray, "toCharArray(...)");
            Iterable valueList = m_2.i0(values, new String[]{","}, 0, 6);
            int length = charArray.length;
            ArrayList pairs = new ArrayList(Math.min(n_2.U(valueList, 10), length));
            int index = 0;
            for (Object value : valueList) {
                // Pairing stops at the shorter of the key and the value list: with key "xy" and
                // values 1,2,3, the third value is dropped.
                if (index >= length) {
                    break;
                }
                Character character = charArray[index];
                pairs.add(new h_2(character, value));
                index++;
            }
            for (h_2 pair : (ArrayList<h_2>) pairs) {
                char charValue = (Character) pair.f;
                // A value for which k_2.E returns null is skipped, so that coordinate keeps its
                // earlier value.
                Number number = k_2.E((String) pair.s);
                if (number != null) {
                    int intValue = number.intValue();
                    // After lowercasing with the default locale, only x, y, w and h are used;
                    // other letters are ignored, and a repeated letter lets the later value win.
                    // For "xywh" with 0,90,160,90 this gives x 0, y 90, width 160 and height 90.
                    if (charValue == 'x') {
                        x = intValue;
                    } else if (charValue == 'y') {
                        y = intValue;
                    } else if (charValue == 'w') {
                        width = intValue;
                    } else if (charValue == 'h') {
                        height = intValue;
                    }
                }
            }
        }
        double startSeconds = MediaTimeUtils.microsToSeconds(webvttCueInfo.startTimeUs);
        double endSeconds = MediaTimeUtils.microsToSeconds(webvttCueInfo.endTimeUs);
        Uri uri = UriKt.toUri(imagePath);
        ci.c.q(uri, "toUri(...)");
        ci.c.r(vttUri, "<this>");
        // Absolute image URIs are kept as given; relative ones ("img/a.jpg", "../b.jpg") resolve
        // against the track URI as a relative URL does.
        if (!uri.isAbsolute()) {
            uri = Uri.parse(java.net.URI.create(vttUri).resolve(uri.toString()).toString());
            ci.c.q(uri, "build(...)");
        }
        // The full cue text, not just the image path, is kept as the last argument.
        return new Thumbnail(startSeconds, endSeconds, x, y, width, height, uri, text);
    }
}
