package to;

import java.io.IOException;

import oo.n0_2;
import okhttp3.Interceptor;

/**
 * Stand-in for OkHttp's interceptor chain under its renamed name: hands on to an
 * Interceptor.Chain; e is its request, b(request) proceeds.
 */
public final class e_2 {
    private final Interceptor.Chain chain;
    public final pg.b_2 e;

    public e_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new pg.b_2(chain.request());
    }

    public n0_2 b(pg.b_2 request) throws IOException {
        return new n0_2(chain.proceed(request.request));
    }
}
