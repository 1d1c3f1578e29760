/*
 * Supplies a Resolution that q0_2(this, 5) computes on the first getResolution call; kotlin Lazy
 * then reuses that value on every later call.
 */
package com.bitmovin.player.core.util;

import android.content.Context;

import ci.c;

import app.integration.q0_2;

import mg.s0_2;

import kotlin.Lazy;

public final class ContextBackedResolver implements DeviceInformationProvider {
    public final Context context;
    public final Lazy resolverLazy;

    public ContextBackedResolver(Context context) {
        c.r(context, "context");
        this.context = context;
        this.resolverLazy = s0_2.b0(new q0_2(this, 5));
    }

    @Override
    public Resolution getResolution() {
        return (Resolution) this.resolverLazy.getValue();
    }
}
