// Stand-in for the PAL SDK's nonce builder step under its release-build name: joins the request's parameters with the fetched signals and encodes them as the nonce (URL-safe Base64 of the query string; PAL itself encrypts them).
package nonce;

import com.facebook.imageformat.d_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class ChannelMapper implements Continuation<Object, QueueHolder> {
    private final NonceGenerator loader;
    private final d_2 requestParams;
    private final Task<?> appParams;
    private final Task<?> signals;
    private final Task<?> extras;
    private final AdNonceRequest request;
    private final String requestCorrelator;
    private final long startTime;

    public ChannelMapper(NonceGenerator loader, d_2 requestParams, Task<?> appParams, Task<?> signals, Task<?> extras,
            AdNonceRequest request, String requestCorrelator, long startTime) {
        this.loader = loader;
        this.requestParams = requestParams;
        this.appParams = appParams;
        this.signals = signals;
        this.extras = extras;
        this.request = request;
        this.requestCorrelator = requestCorrelator;
        this.startTime = startTime;
    }

    @Override
    public QueueHolder then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        d_2 all = new d_2(9, 0);
        all.x(requestParams.z());
        all.x((Map<?, ?>) appParams.getResult());
        all.x((Map<?, ?>) signals.getResult());
        all.x((Map<?, ?>) extras.getResult());
        all.w("sid", request.sessionId);
        all.w("scor", requestCorrelator);
        all.w("lt", Long.toString(Math.max(0L, System.currentTimeMillis() - startTime)));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<Object, Object> e : all.z().entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(query.toString().getBytes(StandardCharsets.UTF_8));
        if (request.nonceLengthLimit != null && nonce.length() > request.nonceLengthLimit) {
            throw new IllegalStateException("nonce longer than " + request.nonceLengthLimit);
        }
        loader.lastCompletionTimeMs = System.currentTimeMillis();
        return new QueueHolder(nonce);
    }
}
