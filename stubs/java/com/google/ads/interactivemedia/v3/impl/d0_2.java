package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.impl.data.zzc;
import com.google.ads.interactivemedia.v3.internal.zzsx;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the IMA SDK's ads loader under its release-build name (no registry serves the SDK,
 * and its ad service is not rebuilt here). It keeps what the player attaches: e the ad error
 * listeners, f the ads loaded listeners, c the host of the SDK's ad runtime, o the loader's
 * executor, b which runs requests on it. requestAds makes the SDK's checks of a request, then
 * fetches the ad tag (a VAST document) and reads its first inline linear ad: an ads manager (e0_2)
 * for that ad goes to the ads loaded listeners; a tag that cannot be fetched, is no VAST, has no
 * ad or no media file ends in the SDK's ad load error, told to the error listeners. Listeners are
 * told on the main thread, as the SDK tells them.
 */
public class d0_2 {
    public final Context context;
    public final ImaSdkSettingsImpl settings;
    public final w_2 k;
    public final k_2 c;
    public final x4_2 e = new x4_2();
    public final List<Object> f = new ArrayList<>();
    public final zzsx o;
    public final RequestRunner b = new RequestRunner();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d0_2(Context context, Uri hostPage, ImaSdkSettingsImpl settings, w_2 container, ExecutorService executor) {
        this.context = context;
        this.settings = settings;
        this.k = container;
        this.c = new k_2(hostPage.toString());
        this.o = new zzsx(executor);
    }

    /** The SDK's ad request. */
    public void requestAds(a_2 request) {
        AdError error;
        if (request == null) {
            error = new AdError(1, 19, "AdsRequest cannot be null.");
        } else if (request.a == null || request.a.isEmpty()) {
            error = new AdError(1, 19, "Ad tag url must non-null and non empty.");
        } else if (k == null || k.e == null) {
            error = new AdError(1, 22, "VideoAdPlayer must be set on AdDisplayContainer before requesting ads.");
        } else {
            // The fetch and parse run on the calling thread before requestAds returns, unlike the
            // IMA SDK, whose requestAds returns at once and loads the ads in the background.
            error = load(request);
        }
        if (error != null) {
            x_2 event = new x_2(error, request != null ? request.g : null);
            mainHandler.post(() -> e.z(event));
        }
    }

    /** Fetches and reads the VAST document; null once the ads manager went to the listeners. */
    private AdError load(a_2 request) {
        Document vast;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.a).openConnection();
            int timeout = request.f > 0 ? (int) request.f : 8000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (connection.getResponseCode() != 200) {
                return new AdError(1, 18, "Ad tag answered HTTP " + connection.getResponseCode() + ": " + request.a);
            }
            try (InputStream in = connection.getInputStream()) {
                vast = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            }
        } catch (IOException ex) {
            return new AdError(1, 18, "Ad tag could not be fetched: " + ex.getMessage());
        } catch (Exception ex) {
            return new AdError(1, 2, "Ad tag is no VAST document: " + ex.getMessage());
        }
        Element root = vast.getDocumentElement();
        if (!"VAST".equals(root.getTagName())) {
            return new AdError(1, 2, "Ad tag is no VAST document: " + request.a);
        }
        // Takes the first Ad element anywhere in the document, Wrapper or InLine, and plays only
        // that one ad. It never follows a Wrapper's VASTAdTagURI as the IMA SDK does, so a wrapper
        // ad ends in one of the errors below.
        Element adElement = first(root, "Ad");
        Element linear = adElement != null ? first(adElement, "Linear") : null;
        if (linear == null) {
            return new AdError(1, 15, "The VAST response has no linear ad: " + request.a);
        }
        Element mediaFile = first(linear, "MediaFile");
        if (mediaFile == null || mediaFile.getTextContent().trim().isEmpty()) {
            return new AdError(1, 17, "The VAST ad has no media file: " + request.a);
        }
        zzc ad = new zzc();
        ad.adId = adElement.getAttribute("id");
        ad.linear = true;
        ad.adSystem = text(adElement, "AdSystem");
        ad.title = text(adElement, "AdTitle");
        ad.description = text(adElement, "Description");
        ad.advertiserName = text(adElement, "Advertiser");
        Element creative = first(adElement, "Creative");
        if (creative != null) {
            ad.creativeId = creative.getAttribute("id");
            ad.creativeAdId = creative.getAttribute("adId");
        }
        ad.duration = time(text(linear, "Duration"), 0.0);
        String skipOffset = linear.getAttribute("skipoffset");
        if (!skipOffset.isEmpty()) {
            ad.skipTimeOffset = skipOffset.endsWith("%")
                    ? ad.duration * Double.parseDouble(skipOffset.substring(0, skipOffset.length() - 1)) / 100
                    : time(skipOffset, -1.0);
        }
        ad.clickThruUrl = text(linear, "ClickThrough");
        ad.contentType = mediaFile.getAttribute("type");
        ad.vastMediaWidth = ad.width = number(mediaFile.getAttribute("width"));
        ad.vastMediaHeight = ad.height = number(mediaFile.getAttribute("height"));
        ad.vastMediaBitrate = number(mediaFile.getAttribute("bitrate"));
        e0_2 adsManager = new e0_2(ad, mediaFile.getTextContent().trim(), k.e);
        AdsManagerLoadedEvent loaded = new AdsManagerLoadedEvent(adsManager, request.g);
        mainHandler.post(() -> {
            for (Object listener : new ArrayList<>(f)) {
                ((AdsLoader.AdsLoadedListener) listener).onAdsManagerLoaded(loaded);
            }
        });
        return null;
    }

    private static Element first(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? (Element) nodes.item(0) : null;
    }

    private static String text(Element parent, String tag) {
        Element element = first(parent, tag);
        return element != null ? element.getTextContent().trim() : null;
    }

    /** A VAST time (HH:MM:SS or HH:MM:SS.mmm) in seconds. */
    private static double time(String value, double otherwise) {
        if (value == null) {
            return otherwise;
        }
        String[] parts = value.trim().split(":");
        if (parts.length != 3) {
            return otherwise;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        } catch (NumberFormatException ex) {
            return otherwise;
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Runs a request task on an executor. */
    public static final class RequestRunner {
        public void n(Runnable task, Executor executor) {
            executor.execute(task);
        }
    }
}
