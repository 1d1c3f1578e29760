package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's ad error (no registry serves the SDK), under its release-build member
 * names: e is the error type (1 load, 2 play), f the error code in the SDK's code order (1..22,
 * which ShareMappings.adErrorCode turns into the published numbers).
 */
public class AdError extends Exception {
    public final int e;
    public final int f;

    public AdError(int type, int code, String message) {
        super(message);
        this.e = type;
        this.f = code;
    }
}
