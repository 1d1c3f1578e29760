/** Stand-in for the ads SDK's internal view holder under its release-build name: keeps a weak reference to the view it was made with. */
package com.google.android.gms.internal.ads;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ou0 extends WeakReference<View> {
    public ou0(View view) {
        super(view);
    }
}
