/*
 * Three shared instances differ only in kind, and invoke builds that kind's value each time it is
 * called.
 */
package app.integration;

import com.bitmovin.player.core.ima.ImaLoggerHolder;
import com.bitmovin.player.core.ima.ImaRequestLoggerHolder;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of the player's lazily created singletons, one per kind: D0 the IMA loader's
 * logger, E0 the IMA request logger, L0 the HLS attribute-list regex (KEY=VALUE or KEY="VALUE",
 * comma separated).
 */
public final class q1_2 implements Function0<Object> {
    public static final q1_2 D0 = new q1_2(0);
    public static final q1_2 E0 = new q1_2(1);
    public static final q1_2 L0 = new q1_2(2);

    public final int kind;

    private q1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ip.b_2.d(ImaLoggerHolder.class);
            case 1:
                return ip.b_2.d(ImaRequestLoggerHolder.class);
            default:
                // Group 1 is the key, group 2 a quoted value without its quotes, and group 3 an
                // unquoted value up to the next comma or quote. For example, A=1,B="x,y" gives A
                // with 1 and B with x,y.
                return new un.g_2("([A-Z0-9-]+)=(?:\"([^\"]*)\"|([^\",]*))");
        }
    }
}
