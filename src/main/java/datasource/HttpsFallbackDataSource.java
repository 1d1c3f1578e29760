/*
 * HTTP data source that opens scheme-less network-path URIs such as "//host/path" by trying https
 * first. If that open throws an IOException, it logs, reports a warning through the supplied
 * callback and retries the same request over http. Any URI that does not start with "//" goes
 * straight to the parent unchanged. The parent class does all the actual connecting and reading.
 */
package datasource;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.network.RedirectTrackingHttpDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

public final class HttpsFallbackDataSource extends RedirectTrackingHttpDataSource {
    public static final Logger LOG = LoggerFactory.getLogger(HttpsFallbackDataSource.class);
    /**
     * Receives the user-facing warning when the https attempt fails; it is set once in the
     * constructor.
     */
    public final WarningCallback warnings;

    public HttpsFallbackDataSource(String str, int i, int i2, boolean z, HttpDataSource.RequestProperties requestProperties, WarningCallback warningCallback) {
        super(str, i, i2, z, requestProperties);
        this.warnings = warningCallback;
    }

    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSourceException {
        Uri identifier = dataSpec.uri;
        boolean startsWith = identifier.toString().startsWith("//");
        // Network-path reference ("//host/path"): try https first, then fall back to http
        if (startsWith) {
            DataSpec.Builder buildUpon = dataSpec.buildUpon();
            buildUpon.setUri(Uri.parse("https:" + identifier));
            DataSpec a = buildUpon.build();
            try {
                if (false) {
                    throw (IOException) null;
                }
                return super.open(a);
            } catch (IOException unused) {
                LOG.warn("open: can not open source over https, falling back to http.");
                SourceWarningCode.Companion.getClass();
                this.warnings.onWarning("Network-path reference URI could not be reached over https, falling back to http.");
                // The http retry is rebuilt from the original dataSpec, so only the scheme differs
                // from the https attempt; if this open also fails, its exception goes to the
                // caller.
                DataSpec.Builder buildUpon2 = dataSpec.buildUpon();
                buildUpon2.setUri(Uri.parse("http:" + identifier));
                return super.open(buildUpon2.build());
            }
        }
        return super.open(dataSpec);
    }
}
