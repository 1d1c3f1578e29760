/** Stand-in for the push SDK's coroutine dispatchers under a second renamed name: a thin alias of dispatchers.AppDispatchers. */
package app.core;

import dispatchers.AppDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ComponentDispatchers {
    public static final CoroutineDispatcher background = AppDispatchers.background;

    private ComponentDispatchers() {
    }
}
