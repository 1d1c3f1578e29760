/*
 * Computes a value on demand from the receiver given at construction, choosing the computation by
 * kind.
 */
package app.integration;

import android.graphics.Point;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.player.core.util.ContextBackedResolver;
import com.bitmovin.player.core.util.Resolution;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer bound to a receiver; kind 5 reads the display size of a
 * {@link ContextBackedResolver}'s context (the current display mode's size in pixels).
 */
public final class q0_2 implements Function0<Object> {
    public final Object receiver;
    public final int kind;

    public q0_2(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            // Kind 5 needs a ContextBackedResolver receiver; the size is queried at call time, so
            // it reflects the display mode current then.
            Point size = Util.getCurrentDisplayModeSize(((ContextBackedResolver) receiver).context);
            return new Resolution(size.x, size.y);
        }
        // Any other kind throws here instead of returning a value.
        throw new IllegalStateException("Unknown initializer kind " + kind);
    }
}
