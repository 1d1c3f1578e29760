/*
 * Prepares an HttpURLConnection for a request. setHeaders copies the caller's headers and then
 * sets Content-Type from the body type. writeBody writes a string as UTF-8 to the connection's
 * output stream, closing both writer and stream.
 */
package com.bitmovin.player.core.source;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

import kotlin.io.CloseableKt;

public final class HttpRequestUtil {
    public static final void setHeaders(HttpURLConnection httpURLConnection, RequestBodyType requestBodyType, Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Set after the caller's map, so it replaces any Content-Type entry supplied there.
        httpURLConnection.setRequestProperty("Content-Type", requestBodyType.contentType);
    }

    public static final void writeBody(HttpURLConnection httpURLConnection, String str) throws IOException {
        // HttpURLConnection only hands out an output stream when doOutput was enabled beforehand;
        // otherwise this call throws.
        OutputStream outputStream = httpURLConnection.getOutputStream();
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            try {
                bufferedWriter.write(str);
                bufferedWriter.flush();
            } catch (Throwable th2) {
                try {
                    throw th2;
                } catch (Throwable th3) {
                    // closeFinally closes the writer and records any close failure as suppressed
                    // on the original throwable, which is then rethrown.
                    CloseableKt.closeFinally(bufferedWriter, th2);
                    throw th3;
                }
            }
            CloseableKt.closeFinally(bufferedWriter, null);
        } catch (Throwable th4) {
            try {
                throw th4;
            } finally {
                CloseableKt.closeFinally(outputStream, th4);
            }
        }
        CloseableKt.closeFinally(outputStream, null);
    }
}
