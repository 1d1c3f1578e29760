/*
 * Supplies a boolean flag through one shared ValueSupplier instance, read from the a field of b9_2
 * after the supplier held in z8_2.s is fetched.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;

import java.util.List;

public final class BooleanFlagSecondary implements ValueSupplier {

    public static final BooleanFlagSecondary INSTANCE = new BooleanFlagSecondary();

    @Override
    public final Object get() {
        // Reading the list makes sure ConfigKeys is loaded first.
        List flags = ConfigKeys.flags;
        ((b9_2) ((y8_2) z8_2.s.get())).getClass();
        // The value returns as a Boolean Object; callers expecting a boolean must cast it.
        return ((Boolean) b9_2.a.a()).booleanValue();
    }
}
