package webview;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.ou0;

/**
 * Wraps an existing WebView for SessionPublisher and turns JavaScript on if it is off; a null
 * WebView is still wrapped.
 */
public final class WebViewSession extends SessionPublisher {
    public WebViewSession(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webViewRef = new ou0(webView);
    }
}
