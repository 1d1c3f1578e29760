/** Stand-in for a maps utilities geometry collection base (renamed ai.d_2): holds the list of its geometries in a. */
package ai;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList a;

    public d_2(ArrayList geometries) {
        this.a = geometries;
    }
}
