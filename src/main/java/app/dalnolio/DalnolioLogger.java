package app.dalnolio;

import sdk.pendo.io.f3.h_2;

public abstract class DalnolioLogger {
    public static void log(String str) {
        // Every message is sent on with the "Dalnolio::" prefix in front of it.
        h_2.b().a("Dalnolio::" + str, 4, null);
    }
}
