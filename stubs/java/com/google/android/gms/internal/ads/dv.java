package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the ads SDK's URL pinger under its release-build name (no registry serves
 * play-services-ads): zza(url) sends a GET to the URL and drops the answer; failures are ignored.
 */
public final class dv {
    public dv(Object context) {
    }

    public void zza(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(false);
            connection.getResponseCode();
        } catch (IOException ignored) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
