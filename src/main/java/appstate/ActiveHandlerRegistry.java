/*
 * Process-wide singleton holding two lists of handler entries: every registered entry and the
 * active ones. The trackers and the dispatcher read these lists.
 */
package appstate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import entries.HandlerEntry;

public final class ActiveHandlerRegistry {
    public static final ActiveHandlerRegistry INSTANCE = new ActiveHandlerRegistry();
    public final ArrayList<HandlerEntry> registered = new ArrayList<>();
    public final ArrayList<HandlerEntry> active = new ArrayList<>();

    public final Collection<HandlerEntry> getActiveHandlers() {
        return Collections.unmodifiableCollection(active);
    }
}
