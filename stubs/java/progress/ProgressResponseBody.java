/**
 * Stand-in for the React Native download library's progress response body: hands on to the
 * wrapped body and, when reporting is on, tells the listener the bytes read so far against the
 * body's length after each chunk.
 */
package progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import oo.p0_2;

public class ProgressResponseBody extends p0_2 {
    protected final ProgressListener listener;
    protected final String taskId;
    protected final ResponseBody body;
    protected final boolean report;
    private BufferedSource source;

    public ProgressResponseBody(ProgressListener listener, String taskId, ResponseBody body, boolean report) {
        this.listener = listener;
        this.taskId = taskId;
        this.body = body;
        this.report = report;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    if (count > 0) {
                        read += count;
                        if (report && listener != null) {
                            listener.onProgress(taskId, written(read), total());
                        }
                    }
                    return count;
                }
            });
        }
        return source;
    }

    /** The bytes written so far, given the bytes read from this body. */
    protected long written(long read) {
        return read;
    }

    protected long total() {
        return body.contentLength();
    }
}
