// Stand-in for a PAL SDK internal under its release-build name (its error logger): keeps the last reported error.
package com.google.android.gms.internal.pal;

public class tc_2 {
    public int lastCode;
    public long lastValue;
    public Exception lastError;

    public void c(int code, long value, Exception error) {
        lastCode = code;
        lastValue = value;
        lastError = error;
    }
}
