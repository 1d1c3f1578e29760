// Stand-in for a Cast SDK internal under its release-build name (the session-state store): its logger and the failure code it is given.
package com.google.android.gms.internal.cast;

import logging.CastLogger;

public class t_2 {
    public static final CastLogger i = new CastLogger("SessionStateStore");
    public int failureCode;

    public void b(int code) {
        failureCode = code;
    }
}
