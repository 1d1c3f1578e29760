// Stand-in for a measurement SDK internal under its release-build name: the queued listener registration, which keeps the listener when the client has no service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public class o1_2 implements Runnable {
    private final i1_2 client;
    private final h1_2 listener;

    public o1_2(i1_2 client, h1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                android.util.Log.w(client.a, "Failed to register event listener", e);
            }
        }
    }
}
