/*
 * Subclass of d_2, built with a null argument, whose a() returns a new ArrayList copy of the
 * inherited list a.
 */
package kml;

import java.util.ArrayList;

import ai.d_2;

public class GeometryCollection extends d_2 {
   public final Object a() {
      return new ArrayList(this.a);
   }

   protected GeometryCollection() {
      super(null);
   }
}
