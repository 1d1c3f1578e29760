/*
 * Runs a script in a WebView with JavaScript enabled and publishes session events through
 * SessionPublisher. initialize runs first: it creates the WebView, wraps it in webViewRef, loads
 * the script as a javascript: URL and records the start time. startSession publishes the holder's
 * entry keys as JSON, and finish schedules a delayed DispatchRunnable.
 */
package webview;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import app.task.DispatchRunnable;

import app.text.TextHelpers;

import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.ou0;

import media.PlayerComponent;
import media.QueueHolder;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import util.JsonUtils;

public final class ScriptWebViewSession extends SessionPublisher {
    public final Map resources;
    public final String script;
    public Long startNanos = null;
    public WebView webView;

    public ScriptWebViewSession(Map resources, String script) {
        this.resources = resources;
        this.script = script;
    }

    @Override
    public final void initialize() {
        this.webView = new WebView(ji_2.A.f);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webViewRef = new ou0(this.webView);
        WebView webView = this.webView;
        if (webView != null) {
            String script = this.script;
            // A null or empty script loads nothing.
            if (!TextUtils.isEmpty(script)) {
                webView.loadUrl("javascript: ".concat(String.valueOf(script)));
            }
        }
        for (String key : (Iterable<String>) this.resources.keySet()) {
            TextHelpers.checkCast(this.resources.get(key));
            throw null;
        }
        // If this is still null, finish treats the full 4 s as already elapsed.
        this.startNanos = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void startSession(PlayerComponent component, QueueHolder holder) {
        JSONObject params = new JSONObject();
        for (String key : (Iterable<String>) Collections.unmodifiableMap(holder.entries).keySet()) {
            TextHelpers.checkCast(holder.entries.get(key));
            // Only the keys are passed on, each with a null value.
            JsonUtils.put(params, key, null);
        }
        publishSessionStart(component, holder, params);
    }

    @Override
    public final void finish() {
        long elapsedMillis;
        super.finish();
        long maxDelayMillis = 4000;
        if (this.startNanos == null) {
            elapsedMillis = maxDelayMillis;
        } else {
            elapsedMillis = TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startNanos.longValue(), TimeUnit.NANOSECONDS);
        }
        // Keep the web view alive for what remains of 4 s since start, but at least 2 s.
        long max = Math.max(maxDelayMillis - elapsedMillis, 2000);
        // new Handler() binds to the calling thread's Looper, so finish must run on a thread that
        // has one.
        new Handler().postDelayed(new DispatchRunnable(this), max);
        this.webView = null;
    }
}
