package upstream;

import android.content.Context;
import android.net.Uri;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for media3's DefaultDataSource under the renamed name upstream.ContextDataSource, with
 * the older (context, transfer listener, base data source) constructor: hands every call on to a
 * served DefaultDataSource(context, base) (local file, asset, content and data URIs read locally,
 * the rest through the base source), with the listener attached when one is given.
 */
public final class ContextDataSource implements DataSource {
    private final DefaultDataSource dataSource;

    public ContextDataSource(Context context, TransferListener transferListener, DataSource baseDataSource) {
        this.dataSource = new DefaultDataSource(context, baseDataSource);
        if (transferListener != null) {
            this.dataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        dataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
