/** Stand-in for the maps utilities' MultiGeometry (renamed ai.e_2): holds the list of its geometries in a;
 * a geometry itself, of type "MultiGeometry". */
package ai;

import java.util.ArrayList;

public class e_2 implements c {
    public final ArrayList a;

    public e_2(ArrayList geometries) {
        this.a = geometries;
    }

    @Override
    public Object a() {
        return a;
    }

    @Override
    public String b() {
        return "MultiGeometry";
    }
}
