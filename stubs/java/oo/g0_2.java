package oo;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkHttp's OkHttpClient.Builder under its renamed name: hands on to a served builder;
 * a, b and c set the connect, read and write timeouts, j is the cookie jar.
 */
public final class g0_2 {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public CookieJar j = CookieJar.NO_COOKIES;

    public g0_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public g0_2 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public g0_2 c(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }
}
