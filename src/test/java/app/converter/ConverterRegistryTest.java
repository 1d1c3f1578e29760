/*
 * Registers load paths in ConverterRegistry under triples of classes and reads its factories map
 * directly. A second registration for the same triple replaces the first, and a null path is
 * stored as the shared ConverterRegistry.emptyFactory rather than as null.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import c5.g0_2;
import c5.n_2;
import com.google.android.gms.internal.ads.a4_2;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import u5.k_2;

/** The load-path registry keys by (data, file, resource) class and stores null as the empty path. */
@RunWith(RobolectricTestRunner.class)
public class ConverterRegistryTest {

    /**
     * Each call builds a new instance, so assertSame below can tell the first and second
     * registrations apart.
     */
    static g0_2 path() {
        return new g0_2(String.class, Object.class, Object.class, Collections.singletonList(
                new n_2(String.class, Object.class, Object.class, Collections.emptyList(), new a4_2(), null)), null);
    }

    @Test
    public void sameTripleReplacesAndNullStandsAsTheSharedEmptyPath() {
        ConverterRegistry registry = new ConverterRegistry();
        g0_2 first = path(), second = path();
        registry.register(String.class, Object.class, Object.class, first);
        registry.register(String.class, Object.class, Object.class, second);
        registry.register(Integer.class, Object.class, Object.class, null);

        // There are two entries, not three, because the repeated String triple overwrote its
        // earlier entry.
        assertEquals(2, registry.factories.size());
        assertSame(second, registry.factories.get(new k_2(String.class, Object.class, Object.class)));
        assertSame(ConverterRegistry.emptyFactory, registry.factories.get(new k_2(Integer.class, Object.class, Object.class)));
    }
}
