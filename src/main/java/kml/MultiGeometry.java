/*
 * Subclass of e_2 that wraps a list of geometries; both a() and toString copy the inherited list a
 * into a new ArrayList first, so changes to the list a() returns do not reach the stored list.
 */
package kml;

import java.util.ArrayList;

import ai.e_2;

public class MultiGeometry extends e_2 {
   public final Object a() {
      return new ArrayList(this.a);
   }

   public final String toString() {
      return "MultiGeometry{\n geometries=" + new ArrayList(this.a) + "\n}\n";
   }

   protected MultiGeometry(ArrayList geometries) {
      super(geometries);
   }
}
