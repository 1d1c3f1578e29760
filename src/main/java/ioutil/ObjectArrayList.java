/*
 * ArrayList of Object with no added behaviour; it only gives the list its own type.
 */
package ioutil;

import java.util.ArrayList;

public final class ObjectArrayList extends ArrayList<Object> {
}
