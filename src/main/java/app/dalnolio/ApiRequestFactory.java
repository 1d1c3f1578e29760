/*
 * Implements w_2 by passing the helper on to a static method of the network interfaces class a_2.
 * Kind 0 calls c, and any other kind calls d.
 */
package app.dalnolio;

import sdk.pendo.io.w2.d0_2;
import sdk.pendo.io.w2.w_2;

public final class ApiRequestFactory implements w_2 {
    public final int kind;

    public ApiRequestFactory(int i) {
        this.kind = i;
    }

    @Override
    public final d0_2 a(w_2.a_2 helper) {
        switch (this.kind) {
            case 0:
                return sdk.pendo.io.network.interfaces.a_2.c(helper);
            default:
                return sdk.pendo.io.network.interfaces.a_2.d(helper);
        }
    }
}
