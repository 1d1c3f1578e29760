/*
 * Builds a definitions loader and swaps its Koin logger for one that records every message. It
 * then loads one module, and next a list of one module. Each load writes one INFO line with the
 * running definition count, 1 and then 2, and the String singleton from the first module resolves.
 */
package sdk.pendo.io.definitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/** Guides: the definitions loader loads modules (they resolve) and logs the count at INFO. */
public class DefinitionsLoaderTest {

    /**
     * Builds a Koin module with one singleton definition of type that always returns value, in the
     * root scope, with no qualifier and no secondary types.
     */
    private static <T> Module single(Class<T> type, T value) {
        Module module = new Module(false);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<T>(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(type), null, (scope, params) -> value, Kind.Singleton, Collections.emptyList())));
        return module;
    }

    @Test
    public void modulesLoadAndAreCounted() {
        DefinitionsLoader loader = DefinitionsLoader.Companion.build();
        List<String> lines = new ArrayList<>();
        // An INFO-level logger that keeps every message passed to display, so the list size is the
        // number of messages the two loads wrote.
        loader.getEngine().getKoin().setupLogger(new Logger(Level.INFO) {
            @Override public void display(Level level, String message) { lines.add(message); }
        });

        loader.addModules(single(String.class, "guide-config"));
        loader.withModules(Collections.singletonList(single(Integer.class, 3)));
        assertEquals("guide-config", loader.getEngine().getKoin().getOrNull(JvmClassMappingKt.getKotlinClass(String.class), null, null));
        // Two loads give two lines. The second line counts 2, so the count covers every definition
        // loaded so far, not only the newest module.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("Started 1 definitions in "));
        assertTrue(lines.get(1).startsWith("Started 2 definitions in ") && lines.get(1).endsWith(" ms"));
    }
}
