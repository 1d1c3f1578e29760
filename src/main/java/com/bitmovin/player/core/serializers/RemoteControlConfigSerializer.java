/*
 * Writes a RemoteControlConfig as a flat structure of string elements built at call time. The
 * receiverStylesheetUrl comes first when it applies, followed by one element per key of
 * customReceiverConfig. The descriptor is created on each call by RemoteControlConfigLambda, which
 * receives the same flag and config, so its element list and the indices written here must line
 * up. The static descriptor comes from RemoteControlConfigSurrogate. Reading is not supported, and
 * b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.casting.RemoteControlConfig;
import app.surrogate.RemoteControlConfigLambda;
import app.surrogate.RemoteControlConfigSurrogate;
import app.surrogate.ShareMappings;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.Set;

public final class RemoteControlConfigSerializer implements go.c {
    public static final RemoteControlConfigSerializer INSTANCE = new RemoteControlConfigSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = RemoteControlConfigSurrogate.Companion.serializer().getDescriptor();

    private RemoteControlConfigSerializer() {
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Writes the stylesheet URL (unless overridden by the custom config) followed by every custom value.
    @Override
    public void a(io.d_2 value, Object obj) {
        RemoteControlConfig value2 = (RemoteControlConfig) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        String str = value2.receiverStylesheetUrl;
        // The stylesheet URL is written only when it is non-null and the custom config has no
        // receiverStylesheetUrl key. When both exist, only the custom value is written.
        boolean hasReceiverStyleSet = str != null && !value2.customReceiverConfig.containsKey("receiverStylesheetUrl");
        ho.h_2 serialDescriptor = wn.c0.k("RemoteControlConfigSerializer", new ho.g_2[0], new RemoteControlConfigLambda(hasReceiverStyleSet, value2));
        io.b_2 receiver = value.b(serialDescriptor);
        if (hasReceiverStyleSet) {
            q4_2.of(receiver).F(serialDescriptor, 0, String.valueOf(value2.receiverStylesheetUrl));
        }
        Set keys = value2.customReceiverConfig.keySet();
        // Custom values go to indices shifted by one when the URL took index 0. For example, with
        // the URL set, keys a and b land at 1 and 2; without it they land at 0 and 1.
        int index = 0;
        for (Object key : keys) {
            int i = index + 1;
            // This guard can trip only if the counter overflows past Integer.MAX_VALUE and turns
            // negative.
            if (index < 0) {
                ci.c.Q();
                throw null;
            }
            // Values are written in the key set's iteration order, and each goes through
            // String.valueOf, so a null value becomes the text null.
            q4_2.of(receiver).F(serialDescriptor, index + (hasReceiverStyleSet ? 1 : 0), String.valueOf(value2.customReceiverConfig.get((String) key)));
            index = i;
        }
        receiver.c(serialDescriptor);
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing RemoteControlConfig not implemented");
    }
}
