package oo;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/** Stand-in for OkHttp's OkHttpClient under its renamed name: hands on to a served client; y0 is its cookie jar. */
public final class h0_2 {
    public final OkHttpClient client;
    public final CookieJar y0;

    public h0_2(g0_2 builder) {
        this.client = builder.builder.cookieJar(builder.j).build();
        this.y0 = builder.j;
    }
}
