/*
 * Maps android.net.Uri to and from a single string. Writing uses Uri.toString, and reading hands
 * the decoded string to Uri.parse, so a value round-trips through its text form.
 */
package com.bitmovin.player.core.serializers;

import android.net.Uri;

public final class UriSerializer implements go.c {
    public static final UriSerializer INSTANCE = new UriSerializer();
    /**
     * Named Uri with the ho.e_2.i kind and declared through wn.c0.a, not as a structure with
     * elements.
     */
    public static final jo.j1 descriptor = wn.c0.a("Uri", ho.e_2.i);

    private UriSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the URI as its string form.
    @Override
    public void a(io.d_2 value, Object obj) {
        Uri value2 = (Uri) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        String uri = value2.toString();
        ci.c.q(uri, "toString(...)");
        value.t(uri);
    }

    // Parses the URI from a string.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        Uri parse = Uri.parse(decoder.y());
        ci.c.q(parse, "parse(...)");
        return parse;
    }
}
