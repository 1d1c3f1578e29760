/*
 * Implements a_2 with one list of outer coordinates and an optional list of inner coordinate
 * lists. a() flattens both into a single list, b() gives the type name, and toString prints both
 * lists as stored.
 */
package kml;

import java.util.ArrayList;
import java.util.List;

import ai.a_2;

public final class Polygon implements a_2 {
   public final List innerCoordinates;
   public final List outerCoordinates;

   public Polygon(ArrayList outerCoordinates, ArrayList innerCoordinates) {
      this.outerCoordinates = outerCoordinates;
      this.innerCoordinates = innerCoordinates;
   }

   /**
    * The outer list stays nested as the first element, and the inner lists are added one by one
    * after it. For example, outer O with inner [H1, H2] gives [O, H1, H2], and a null inner list
    * gives just [O].
    */
   public final Object a() {
      ArrayList coordinates = new ArrayList();
      coordinates.add(this.outerCoordinates);
      List inner = this.innerCoordinates;
      if (inner != null) {
         coordinates.addAll(inner);
      }

      return coordinates;
   }

   public final String b() {
      return "Polygon";
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Polygon{\n outer coordinates=");
      builder.append(this.outerCoordinates);
      builder.append(",\n inner coordinates=");
      builder.append(this.innerCoordinates);
      builder.append("\n}\n");
      return builder.toString();
   }
}
