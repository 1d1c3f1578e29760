// Stand-in for a release-build failure listener under this name, in its PAL role: rejects the module's promise with the failure.
package com.google.android.gms.internal.cast;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnFailureListener;

public class v_2 implements OnFailureListener {
    private final Promise promise;

    public v_2(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onFailure(Exception e) {
        promise.reject("NONCE_ERROR", e.getMessage(), e);
    }
}
