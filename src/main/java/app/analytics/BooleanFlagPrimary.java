/*
 * Reads a boolean flag for ValueSupplier callers through one shared instance, from the b field of
 * ya_2 after fetching the supplier held in wa_2.s.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.wa_2;
import com.google.android.gms.internal.measurement.ya_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class BooleanFlagPrimary implements ValueSupplier {

    public static final BooleanFlagPrimary INSTANCE = new BooleanFlagPrimary();

    @Override
    public final Object get() {
        // Reading the list makes sure ConfigKeys is loaded first.
        List flags = ConfigKeys.flags;
        ((ya_2) ((za_2) wa_2.s.get())).getClass();
        // The flag is unboxed and then boxed again as the Object result.
        return ((Boolean) ya_2.b.a()).booleanValue();
    }
}
