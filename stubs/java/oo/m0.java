package oo;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkHttp's Response.Builder under its renamed name: hands on to Response.newBuilder();
 * g is the body to set, a() builds.
 */
public final class m0 {
    private final Response.Builder builder;
    public ResponseBody g;

    public m0(n0_2 response) {
        this.builder = response.response.newBuilder();
        this.g = response.v0;
    }

    public n0_2 a() {
        return new n0_2(builder.body(g).build());
    }
}
