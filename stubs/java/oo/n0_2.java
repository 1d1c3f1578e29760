package oo;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in for OkHttp's Response under its renamed name: hands on to an okhttp3.Response; v0 is its body. */
public final class n0_2 implements Closeable {
    public final Response response;
    public final ResponseBody v0;

    public n0_2(Response response) {
        this.response = response;
        this.v0 = response.body();
    }

    @Override
    public void close() {
        response.close();
    }
}
