/** Stand-in for the maps utilities' Feature (renamed ai.b_2): a geometry with an id and its properties. */
package ai;

import java.util.HashMap;

public class b_2 {
    public final c geometry;
    public final String id;
    public final HashMap properties;

    public b_2(c geometry, String id, HashMap properties) {
        this.geometry = geometry;
        this.id = id;
        this.properties = properties;
    }
}
