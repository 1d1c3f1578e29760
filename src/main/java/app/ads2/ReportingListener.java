package app.ads2;

import b8.d_2;

import h7.f_2;

/**
 * Load listener that records the request and its result into a shared load state whenever a load
 * starts, succeeds or fails.
 */
public final class ReportingListener extends x7.a_2 {
    public final Object state;
    public Object clock;

    public ReportingListener(i6.a_2 clock, f_2 state) {
        this.state = state;
        this.clock = clock;
    }

    @Override
    public final void e(d_2 request, String str, Throwable th, boolean flag) {
        f_2 loadState = (f_2) this.state;
        ((i6.a_2) clock).now();
        loadState.getClass();
        // A failed load still records the request, so observers can see which request failed.
        loadState.a = request;
        loadState.getClass();
        loadState.getClass();
    }

    @Override
    public final void i(String str, String str2, boolean flag) {
        super.i(str, str2, flag);
    }

    @Override
    public final void k(String str) {
        f_2 loadState = (f_2) this.state;
        ((i6.a_2) clock).now();
        loadState.getClass();
        loadState.getClass();
    }

    @Override
    public final void g(d_2 request, String str, boolean flag) {
        f_2 loadState = (f_2) this.state;
        ((i6.a_2) clock).now();
        loadState.getClass();
        loadState.a = request;
        loadState.getClass();
        loadState.getClass();
    }

    @Override
    public final void f(d_2 request, Object obj, String str, boolean flag) {
        f_2 loadState = (f_2) this.state;
        ((i6.a_2) clock).now();
        loadState.getClass();
        loadState.a = request;
        // Only a successful load stores its result object next to the request.
        loadState.b = obj;
        loadState.getClass();
        loadState.getClass();
    }
}
