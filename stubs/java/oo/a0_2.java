package oo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for OkHttp's Interceptor under its renamed name: the served intercept(Chain) hands on
 * to a(e_2), which sees the chain, request and response under their renamed names.
 */
public interface a0_2 extends Interceptor {
    n0_2 a(to.e_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new to.e_2(chain)).response;
    }
}
