/*
 * Thread that sends a request to one URL when started, in the way picked by kind. Kind 0 issues a
 * bare HTTP request with configured timeouts, and any other kind hands the URL to dv.zza.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.pal.sd_2;

import config.TimeoutSettings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlPingThread extends Thread {

    public final int kind;
    public final String url;

    public UrlPingThread(String str, int pingThreadKind) {
        this.kind = pingThreadKind;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Only the response code is requested; I/O failures are ignored
                try (sd_2 client = new sd_2()) {
                    // The client is closed by try-with-resources; a malformed url raises
                    // MalformedURLException, which is an IOException, so it is swallowed too.
                    HttpURLConnection connection = client.a(new URL(url));
                    connection.setConnectTimeout((int) TimeoutSettings.connectTimeout.value);
                    connection.setReadTimeout((int) TimeoutSettings.readTimeout.value);
                    connection.setDoInput(false);
                    connection.setUseCaches(false);
                    // getResponseCode is what actually sends the request and waits for the status
                    // line; without it nothing would be sent.
                    connection.getResponseCode();
                } catch (IOException ignored) {
                }
                break;
            default:
                new dv(null).zza(url);
                break;
        }
    }
}
