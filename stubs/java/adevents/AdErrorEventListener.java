package adevents;

import com.google.ads.interactivemedia.v3.impl.x_2;

/** Stand-in for the IMA SDK's ad error listener under a renamed name (no registry serves the SDK). */
public interface AdErrorEventListener {
    void onEvent(x_2 adErrorEvent);
}
