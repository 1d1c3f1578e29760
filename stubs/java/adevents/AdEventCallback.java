package adevents;

import com.google.ads.interactivemedia.v3.impl.y_2;

/** Stand-in for the IMA SDK's ad event listener under a renamed name (no registry serves the SDK). */
public interface AdEventCallback {
    void onAdEvent(y_2 event);
}
