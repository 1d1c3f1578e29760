/**
 * Stand-in for the React Native download library's progress body of a resumed (range) download:
 * the body holds only the rest of the file, so progress counts from the part already there and is
 * told against the whole file's size.
 */
package progress;

import okhttp3.ResponseBody;

public class RangeProgressResponseBody extends ProgressResponseBody {
    private final long totalSize;

    public RangeProgressResponseBody(ProgressListener listener, String taskId, ResponseBody body, long totalSize, boolean report) {
        super(listener, taskId, body, report);
        this.totalSize = totalSize;
    }

    @Override
    protected long written(long read) {
        long length = body.contentLength();
        return length >= 0 && totalSize >= length ? totalSize - length + read : read;
    }

    @Override
    protected long total() {
        return totalSize;
    }
}
