/*
 * Helpers for attribute maps and values. One fetches a required entry or throws the caller's
 * exception; another turns a value into a Resolution by pairing its numeric parts.
 */
package com.bitmovin.player.core.hls;

import an.n_2;
import an.q_2;
import an.s_2;

import com.bitmovin.player.core.util.Resolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import un.m_2;
import zm.h_2;

public final class ManifestAttributes {
    /**
     * An absent key and a key mapped to null both throw the supplied exception. The caller builds
     * that exception even when the attribute is present.
     */
    public static final String getRequiredAttribute(Map attributes, String name, MissingAttributeException error) {
        String value = (String) attributes.get(name);
        if (value == null) {
            throw error;
        }
        return m_2.b0(value);
    }

    public static final List splitByX(String value) {
        return m_2.i0(value, new String[]{"x"}, 0, 6);
    }

    public static final String trimValue(String value) {
        ci.c.r(value, "<this>");
        return m_2.r0(m_2.o0(value, ":")).toString();
    }

    public static final Resolution parseResolution(String value) {
        Iterable parts = splitByX(value);
        ArrayList numbers = new ArrayList<>(n_2.U(parts, 10));
        for (String part : (Iterable<String>) parts) {
            // Integer.parseInt throws NumberFormatException for any part that is not a valid int.
            numbers.add(Integer.valueOf(Integer.parseInt(part)));
        }
        // pairs each number with the one following it
        Iterator iterator = numbers.iterator();
        Iterable pairs;
        if (!iterator.hasNext()) {
            pairs = s_2.f;
        } else {
            ArrayList result = new ArrayList<>();
            Object previous = iterator.next();
            while (iterator.hasNext()) {
                Object current = iterator.next();
                result.add(new h_2(previous, current));
                previous = current;
            }
            pairs = result;
        }
        // Parts 1280 and 720 give the single pair (1280, 720) and so Resolution(1280, 720). A
        // single part gives no pairs, and three parts a, b, c give (a, b) and (b, c).
        ArrayList resolutions = new ArrayList<>(n_2.U(pairs, 10));
        for (h_2 pair : (Iterable<h_2>) pairs) {
            int width = ((Number) pair.f).intValue();
            int height = ((Number) pair.s).intValue();
            resolutions.add(new Resolution(width, height));
        }
        return (Resolution) q_2.w0(resolutions);
    }
}
