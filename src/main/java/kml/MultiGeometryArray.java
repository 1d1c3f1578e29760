/*
 * MultiGeometry built from a list of o elements, where the superclass receives a fresh copy so
 * that later changes to the caller's list are not seen.
 */
package kml;

import java.util.ArrayList;
import java.util.Iterator;

import kml.o;

public final class MultiGeometryArray extends MultiGeometry {
   public MultiGeometryArray(ArrayList<o> geometries) {
      super(copyOf(geometries));
   }

   /**
    * Copies element by element; an empty list gives an empty copy, and a null list throws
    * NullPointerException.
    */
   private static ArrayList copyOf(ArrayList<o> geometries) {
      ArrayList copy = new ArrayList();
      Iterator iterator = geometries.iterator();

      while(iterator.hasNext()) {
         copy.add((o)iterator.next());
      }

      return copy;
   }
}
