/*
 * Opens a SharedPreferences file with a fixed name in private mode for the context from
 * contextProvider; module plays no part in the result.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.SharedPreferences;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class SharedPreferencesFactory implements b_2 {

    public final ManifestParser module;

    public final Provider contextProvider;

    public SharedPreferencesFactory(ManifestParser module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        this.module.getClass();
        c.r(context, "context");
        // Android keeps one instance per preferences name within a process, so every get call
        // returns the same object for this fixed name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", 0);
        c.q(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
