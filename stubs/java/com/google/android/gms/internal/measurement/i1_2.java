// Stand-in for a measurement SDK internal under its release-build name (its client): log tag, registered listeners, the service (none here) and a work queue.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class i1_2 {
    public final String a = "FA";
    public final List<Object> e = new ArrayList<>();
    public Service i;

    public void f(Runnable work) {
        work.run();
    }

    public interface Service {
        void registerOnMeasurementEventListener(h1_2 listener) throws RemoteException;
    }
}
