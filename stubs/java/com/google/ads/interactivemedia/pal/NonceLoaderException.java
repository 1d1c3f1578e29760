// Stand-in for the PAL SDK's NonceLoaderException (not served): a failed nonce load with its error code in f.
package com.google.ads.interactivemedia.pal;

public class NonceLoaderException extends Exception {
    public final int f;

    public NonceLoaderException(int errorCode, Throwable cause) {
        super("Nonce loading failed with error code " + errorCode, cause);
        this.f = errorCode;
    }
}
