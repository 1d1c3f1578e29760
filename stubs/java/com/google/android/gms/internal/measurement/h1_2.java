// Stand-in for a measurement SDK internal under its release-build name: the wrapper of an event listener that the service is handed.
package com.google.android.gms.internal.measurement;

public class h1_2 {
    public final xf.MeasurementEventListener listener;

    public h1_2(xf.MeasurementEventListener listener) {
        this.listener = listener;
    }
}
