/*
 * Intercepts a call in an interceptor chain so the response body reports download progress for the
 * task. The first attempt proceeds with the callback; if that call or the mode lookup throws, any
 * response is closed and the chain proceeds with its field e, and socket errors also set the
 * task's networkError flag. A successful response is rebuilt with a progress body chosen by the
 * task's progressMode.
 */
package app.tasks;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import oo.a0_2;
import oo.m0;
import oo.n0_2;
import oo.p0_2;
import enums.EnumValues;

/**
 * Wraps the response body to report download progress; on any failure it closes the
 * response and proceeds with the chain's own request instead.
 */
public final class RetryInterceptor implements a0_2 {

    public final DownloadTask request;
    public final pg.b_2 callback;

    public RetryInterceptor(DownloadTask request, pg.b_2 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final n0_2 a(to.e_2 chain) throws java.io.IOException {
        int mode;
        n0_2 response = null;
        try {
            response = chain.b(this.callback);
            mode = EnumValues.ordinal(this.request.progressMode);
        } catch (SocketException e) {
            this.request.networkError = true;
            if (response != null) {
                response.close();
            }
            return chain.b(chain.e);
        } catch (SocketTimeoutException e) {
            this.request.networkError = true;
            if (response != null) {
                response.close();
            }
            return chain.b(chain.e);
        } catch (Exception e) {
            if (response != null) {
                response.close();
            }
            return chain.b(chain.e);
        }
        try {
            // Mode 1 gives a range-aware body that also takes totalSize and reportRangeProgress;
            // mode 0 and every other value give the plain body with reportProgress.
            p0_2 body = mode != 0 ? mode != 1 ? new progress.ProgressResponseBody(ProgressRelay.listener, this.request.taskId, response.v0, this.request.options.reportProgress.booleanValue()) : new progress.RangeProgressResponseBody(ProgressRelay.listener, this.request.taskId, response.v0, this.request.totalSize, this.request.options.reportRangeProgress.booleanValue()) : new progress.ProgressResponseBody(ProgressRelay.listener, this.request.taskId, response.v0, this.request.options.reportProgress.booleanValue());
            m0 builder = new m0(response);
            builder.g = body;
            return builder.a();
        } catch (Exception e) {
            // Building the body cannot fail on the socket, so any failure here falls back without
            // marking the task.
            if (response != null) {
                response.close();
            }
            return chain.b(chain.e);
        }
    }
}
