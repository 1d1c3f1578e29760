package pg;

import okhttp3.Request;

/** Stand-in for OkHttp's Request under its renamed name: holds an okhttp3.Request. */
public final class b_2 {
    public final Request request;

    public b_2(Request request) {
        this.request = request;
    }
}
