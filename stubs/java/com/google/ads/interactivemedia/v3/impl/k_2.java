package com.google.ads.interactivemedia.v3.impl;

import android.webkit.WebView;

/**
 * Stand-in for the IMA SDK's host of its JavaScript ad runtime under its release-build name (no
 * registry serves the SDK): h the host page, i.a_5 the web view that loads it, r when loading
 * started, o.a the task that completes once the page is loaded. This build has no web view runtime
 * for it, so the web view is null and the task never completes.
 */
public class k_2 {
    public long r;
    public String h;
    public final WebViewHolder i = new WebViewHolder();
    public final TaskHolder o = new TaskHolder();

    public k_2(String hostPage) {
        this.h = hostPage;
    }

    /** The host's web view. */
    public static final class WebViewHolder {
        public WebView a_5;
    }

    /** The host page load. */
    public static final class TaskHolder {
        public final vd.r_2 a = new vd.r_2();
    }
}
