package oo;

import java.net.CookieHandler;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

/** Stand-in for OkHttp's JavaNetCookieJar under its renamed name: hands on to okhttp3.JavaNetCookieJar. */
public final class b0_2 implements CookieJar {
    private final JavaNetCookieJar jar;

    public b0_2(CookieHandler handler) {
        this.jar = new JavaNetCookieJar(handler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        jar.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return jar.loadForRequest(url);
    }
}
