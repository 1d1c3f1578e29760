/**
 * Stand-in for the ads SDK's internal copy of the media library's media metadata under its
 * release-build name: the fields that app.ads.util.AdRequestState copies (f the artwork bytes,
 * g their type, p a text field).
 */
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public final class r2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Serializable f;
    public Integer g;
    public Integer h;
    public Integer i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public CharSequence p;
    public Object q;
    public Object r;
}
