// Stand-in for Firebase Storage's ListResult under its release-build name: items, prefixes, page token.
package com.google.firebase.storage;

import java.util.List;

public class h_2 {
    public final List<?> a;
    public final List<?> b;
    public final String c;

    public h_2(List<?> a, List<?> b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
