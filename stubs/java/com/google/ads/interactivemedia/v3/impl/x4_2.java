package com.google.ads.interactivemedia.v3.impl;

import adevents.AdErrorEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IMA SDK's holder of ad error listeners under its release-build name (no
 * registry serves the SDK): s the listeners; z hands an error event to each of them.
 */
public class x4_2 {
    public final List<Object> s = new ArrayList<>();

    public void z(x_2 event) {
        for (Object listener : new ArrayList<>(s)) {
            ((AdErrorEventListener) listener).onEvent(event);
        }
    }
}
