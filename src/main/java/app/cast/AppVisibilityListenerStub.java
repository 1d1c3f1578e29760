/*
 * Serves incoming binder calls for an app visibility listener by switching on the transaction
 * code. Code 1 replies with this object wrapped, and codes 2 and 3 walk the set s held by the d_2
 * subclass, forwarding to each entry according to its kind; code 3 also stops route discovery for
 * kind 0 entries. Code 4 replies with a fixed integer. The casts require every concrete subclass
 * to be a d_2 and every element of s to be an n_2, or a ClassCastException is thrown.
 */
package app.cast;

import android.os.Looper;
import android.os.Parcel;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.internal.cast.a0_2;
import com.google.android.gms.internal.cast.c;
import com.google.android.gms.internal.cast.d_2;
import com.google.android.gms.internal.cast.l_2;
import com.google.android.gms.internal.cast.m0;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.n_2;
import com.google.android.gms.internal.cast.o;
import com.google.android.gms.internal.cast.p_2;

import binder.StubBase;
import wrapper.ObjectWrapper;

import java.util.Set;

public abstract class AppVisibilityListenerStub extends StubBase
{
    public AppVisibilityListenerStub()
    {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener", 2);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        // Each handled code writes the no-exception marker before any result and returns true; an
        // unknown code returns false and leaves the reply untouched.
        switch (code)
        {
            case 1:
            {
                // Replies with this listener wrapped as a binder object.
                d_2 listener = (d_2) this;
                ObjectWrapper wrapped = new ObjectWrapper(listener);
                reply.writeNoException();
                a0_2.d(reply, wrapped);
                return true;
            }
            case 2:
            {
                for (c callback : (Set<c>) ((d_2) this).s)
                {
                    n_2 entry = (n_2) callback;
                    int kind = entry.a;
                    Object target = entry.b;
                    // Kind 0 means the target is a p_2 and gets a(); any other kind is handed to
                    // m1_2.c with false, while code 3 passes true for the same kinds.
                    switch (kind)
                    {
                        case 0:
                            ((p_2) target).a();
                            break;
                        default:
                            m1_2.c((m1_2) target, false);
                            break;
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 3:
            {
                for (c callback : (Set<c>) ((d_2) this).s)
                {
                    n_2 entry = (n_2) callback;
                    int kind = entry.a;
                    Object target = entry.b;
                    switch (kind)
                    {
                        case 0:
                        {
                            p_2 discovery = (p_2) target;
                            p_2.f.b("Stopping RouteDiscovery.", new Object[0]);
                            discovery.c.clear();
                            // The router callback may only be removed on the main thread.
                            if (Looper.myLooper() == Looper.getMainLooper())
                            {
                                o routerHolder = discovery.e;
                                // The MediaRouter is fetched lazily from routerHolder.a and cached
                                // in routerHolder.b, so later stops reuse the same instance.
                                if (routerHolder.b == null)
                                {
                                    routerHolder.b = MediaRouter.getInstance(routerHolder.a);
                                }
                                MediaRouter router = routerHolder.b;
                                if (router != null)
                                {
                                    router.removeCallback(discovery);
                                }
                            }
                            else
                            {
                                // Off the main thread the removal is posted to the main looper
                                // through l_2 instead of run inline, so this call returns before
                                // the callback is actually removed.
                                new m0(Looper.getMainLooper(), 0).post(new l_2(discovery, 0));
                            }
                            break;
                        }
                        default:
                            m1_2.c((m1_2) target, true);
                            break;
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 4:
                reply.writeNoException();
                // Replies with a constant integer, not a computed one.
                reply.writeInt(12451000);
                return true;
            default:
                return false;
        }
    }
}
