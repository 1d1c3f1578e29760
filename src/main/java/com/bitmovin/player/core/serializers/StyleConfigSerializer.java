/*
 * Converts StyleConfig to and from a structure of six optional elements: ux, css,
 * supplemental_css, js, hideFirstFrame and scalingMode, at indices 0 to 5. The writer skips an
 * element that holds its default unless structure.f returns true. The reader fills every absent
 * element with that same default. The defaults are hard-coded in both a and b (true, the CSS asset
 * URL, null, the JS asset URL, false and ScalingMode.Fit), so changing one means changing both
 * places.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.ui.ScalingMode;
import com.bitmovin.player.api.ui.StyleConfig;
import app.surrogate.ShareMappings;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;

public final class StyleConfigSerializer implements go.c {
    public static final StyleConfigSerializer INSTANCE = new StyleConfigSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // Every element is registered with true, which matches the fallback defaults that b
        // applies.
        jo.f1_2 serialDescription = ShareMappings.createConfiguredItem("com.bitmovin.player.api.ui.StyleConfig", null, 6, "ux", true);
        serialDescription.j("css", true);
        serialDescription.j("supplemental_css", true);
        serialDescription.j("js", true);
        serialDescription.j("hideFirstFrame", true);
        serialDescription.j("scalingMode", true);
        descriptor = serialDescription;
    }

    private StyleConfigSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes each element unless it holds its default and defaults are not to be encoded.
    @Override
    public void a(io.d_2 value, Object obj) {
        StyleConfig value2 = (StyleConfig) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        io.b_2 structure = value.b(getDescriptor());
        // ux defaults to true, so it is written when f returns true or when ux is false.
        if (structure.f(getDescriptor()) || !value2.ux) {
            q4_2.of(structure).x(getDescriptor(), 0, value2.ux);
        }
        // css is compared with ci.c.g against the bundled CSS asset URL; any other path, such as a
        // custom stylesheet file, is written.
        if (structure.f(getDescriptor()) || !ci.c.g(value2.css, "file:///android_asset/bitmovinplayer-ui.css")) {
            q4_2.of(structure).F(getDescriptor(), 1, value2.css);
        }
        // supplemental_css defaults to null, so a non-null value is written through structure.i
        // with the string serializer.
        if (structure.f(getDescriptor()) || value2.supplementalCss != null) {
            structure.i(getDescriptor(), 2, jo.q1_2.a, value2.supplementalCss);
        }
        // js follows the same rule as css, but against the bundled JS asset URL.
        if (structure.f(getDescriptor()) || !ci.c.g(value2.js, "file:///android_asset/bitmovinplayer-ui.js")) {
            q4_2.of(structure).F(getDescriptor(), 3, value2.js);
        }
        // hideFirstFrame defaults to false and is written only when it is true or when f returns
        // true.
        if (structure.f(getDescriptor()) || value2.hideFirstFrame) {
            q4_2.of(structure).x(getDescriptor(), 4, value2.hideFirstFrame);
        }
        // scalingMode is compared by reference with ScalingMode.Fit, and the enum serializer is
        // rebuilt from the name and values on each write.
        if (structure.f(getDescriptor()) || value2.scalingMode != ScalingMode.Fit) {
            q4_2.of(structure).E(getDescriptor(), 5, com.google.android.gms.internal.cast.p1_2.m("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), value2.scalingMode);
        }
        structure.c(getDescriptor());
    }

    // Reads the elements; missing ones fall back to their defaults.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 receiver = decoder.b(getDescriptor());
        receiver.m();
        // The locals start empty; their bits in flags2 decide whether the decoded value or the
        // default is used.
        boolean booleanValue = false;
        boolean hideFirstFrame = false;
        boolean isReading = true;
        ScalingMode scalingMode = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int flags2 = 0;
        while (isReading) {
            // Bits 1, 2, 4, 8, 16 and 32 mark indices 0 to 5, and an unknown index throws
            // UnknownFieldException.
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else if (index == 0) {
                booleanValue = receiver.z(getDescriptor(), 0);
                flags2 |= 1;
            } else if (index == 1) {
                str = receiver.e(getDescriptor(), 1);
                flags2 |= 2;
            } else if (index == 2) {
                str3 = (String) receiver.l(getDescriptor(), 2, jo.q1_2.a, str3);
                flags2 |= 4;
            } else if (index == 3) {
                str2 = receiver.e(getDescriptor(), 3);
                flags2 |= 8;
            } else if (index == 4) {
                hideFirstFrame = receiver.z(getDescriptor(), 4);
                flags2 |= 16;
            } else if (index == 5) {
                scalingMode = (ScalingMode) receiver.x(getDescriptor(), 5, com.google.android.gms.internal.cast.p1_2.m("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), scalingMode);
                flags2 |= 32;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        // With a required mask of 0 no element is mandatory, so this test holds for every flags2
        // value and the default-filling branch is always taken.
        if ((flags2 & 0) == 0) {
            // Each clear bit selects the default. For example, input with only js gives flags2 =
            // 8, so ux becomes true, css the CSS asset URL, supplemental_css null, hideFirstFrame
            // false and scalingMode Fit, while js keeps the decoded string.
            boolean booleanValue2 = (flags2 & 1) == 0 ? true : booleanValue;
            String str4 = (flags2 & 2) == 0 ? "file:///android_asset/bitmovinplayer-ui.css" : str;
            String str5 = (flags2 & 4) == 0 ? null : str3;
            String str6 = (flags2 & 8) == 0 ? "file:///android_asset/bitmovinplayer-ui.js" : str2;
            boolean booleanValue3 = (flags2 & 16) == 0 ? false : hideFirstFrame;
            ScalingMode scalingMode2 = (flags2 & 32) == 0 ? ScalingMode.Fit : scalingMode;
            return new StyleConfig(booleanValue2, str4, str5, str6, booleanValue3, scalingMode2);
        }
        ci.c.R(flags2, 0, descriptor);
        throw null;
    }
}
