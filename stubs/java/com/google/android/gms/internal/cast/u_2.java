// Stand-in for a release-build merged success listener under this name, in its PAL role (kind 2): keeps the nonce manager on the module and resolves the promise with its nonce.
package com.google.android.gms.internal.cast;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnSuccessListener;
import com.teldavex.reactnative.googlepal.GooglePalModule;

import nonce.QueueHolder;

public class u_2 implements OnSuccessListener<Object> {
    private final GooglePalModule module;
    private final Promise promise;

    public u_2(int kind, GooglePalModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public void onSuccess(Object result) {
        QueueHolder manager = (QueueHolder) result;
        GooglePalModule.setNonceManager(module, manager);
        promise.resolve(manager.getNonce());
    }
}
