/*
 * Builds a new Handler bound to the Looper from looperProvider on every get call, so work posted
 * to it runs on that looper's thread; module plays no part in the result.
 */
package com.bitmovin.player.core.di2;

import android.os.Handler;
import android.os.Looper;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class HandlerFactory implements b_2 {

    public final ManifestParser module;

    public final Provider looperProvider;

    public HandlerFactory(ManifestParser module, Provider looperProvider) {
        this.module = module;
        this.looperProvider = looperProvider;
    }

    @Override
    public final Object get() {
        Looper looper = (Looper) this.looperProvider.get();
        this.module.getClass();
        c.r(looper, "looper");
        return new Handler(looper);
    }
}
