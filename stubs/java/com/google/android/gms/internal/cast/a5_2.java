// Stands in for the cast framework's internal feature-usage recorder (renamed a5_2): it records
// which features were used (the framework reports them to Play services, which do not run here).
package com.google.android.gms.internal.cast;

import java.util.EnumSet;
import java.util.Set;

public final class a5_2 {
    /** The features used so far. */
    public static final Set<o1_2> used = EnumSet.noneOf(o1_2.class);

    private a5_2() {
    }

    /** Records that a feature was used. */
    public static synchronized void a(o1_2 feature) {
        used.add(feature);
    }
}
