/** Stand-in for the maps utilities' MultiGeometry (renamed ai.e_2): holds the list of its geometries in a. */
package ai;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList a;

    public e_2(ArrayList geometries) {
        this.a = geometries;
    }
}
