/*
 * Client-side binder proxy for the cast context, passing the remote binder and descriptor upward.
 */
package app.cast;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i1_2;

public final class CastContextProxy extends i1_2 implements CastContext2
{
    public CastContextProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.cast.framework.ICastContext", 3);
    }
}
