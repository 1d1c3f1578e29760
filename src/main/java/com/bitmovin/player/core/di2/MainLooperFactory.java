/*
 * Returns the main Looper of the Context from contextProvider, reading the context on every get
 * call; module plays no part in the result.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.ads.q21;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class MainLooperFactory implements b_2 {

    public final ManifestParser module;

    public final Provider contextProvider;

    /**
     * The context provider arrives as q21 and is kept in a plain Provider field.
     */
    public MainLooperFactory(ManifestParser module, q21 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        this.module.getClass();
        c.r(context, "context");
        Looper mainLooper = context.getMainLooper();
        c.q(mainLooper, "getMainLooper(...)");
        return mainLooper;
    }
}
