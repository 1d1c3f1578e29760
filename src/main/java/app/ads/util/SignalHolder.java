/*
 * Plain holder for five n6_2 references and one byte of flags, with no behaviour of its own.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.n6_2;

public final class SignalHolder {
    public n6_2 first;
    public n6_2 second;
    public n6_2 third;
    public n6_2 fourth;
    public n6_2 fifth;
    public byte flags;
}
