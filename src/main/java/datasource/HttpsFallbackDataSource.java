package datasource;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.callbacks.l_2;
import com.bitmovin.player.core.network.r_2;

import org.slf4j.LoggerFactory;
import ip.Logger2;

import java.io.IOException;

public final class HttpsFallbackDataSource extends r_2 {
    public static final Logger2 LOG = LoggerFactory.getLogger(HttpsFallbackDataSource.class);
    public final l_2 warnings;

    public HttpsFallbackDataSource(String str, int i, int i2, boolean z, HttpDataSource.RequestProperties requestProperties, l_2 warningCallback) {
        super(str, i, i2, z, requestProperties);
        this.warnings = warningCallback;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        Uri identifier = dataSpec.uri;
        boolean startsWith = identifier.toString().startsWith("//");
        // Network-path reference ("//host/path"): try https first, then fall back to http
        if (startsWith) {
            DataSpec.Builder buildUpon = new DataSpec.Builder(dataSpec);
            buildUpon.uri = Uri.parse("https:" + identifier);
            DataSpec a = buildUpon.build();
            try {
                if (false) {
                    throw (IOException) null;
                }
                return super.open(a);
            } catch (IOException unused) {
                LOG.log("open: can not open source over https, falling back to http.");
                SourceWarningCode.Companion.getClass();
                this.warnings.a("Network-path reference URI could not be reached over https, falling back to http.");
                DataSpec.Builder buildUpon2 = new DataSpec.Builder(dataSpec);
                buildUpon2.uri = Uri.parse("http:" + identifier);
                return super.open(buildUpon2.build());
            }
        }
        return super.open(dataSpec);
    }
}
