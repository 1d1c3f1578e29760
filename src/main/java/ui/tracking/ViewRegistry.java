/*
 * Single shared instance holding two raw lists, items and snapshots, both initially empty.
 */
package ui.tracking;

import java.util.ArrayList;

public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();

    public final ArrayList items = new ArrayList();
    public final ArrayList snapshots = new ArrayList();
}
