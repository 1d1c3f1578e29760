/**
 * Stand-in for the ads SDK's flag reader under its release-build name: sf_2.d.c.b(flag) answers the
 * flag's value, its default (no ad service gives other values).
 */
package com.google.android.gms.internal.ads;

public final class sf_2 {
    public static final sf_2 d = new sf_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object b(ki_2 flag) {
            return flag.defaultValue;
        }
    }
}
