/*
 * Subclass of f_2 whose protected constructor passes null to the superclass.
 */
package kml;

import ai.f_2;

public final class EmptyGeometry extends f_2 {
   protected EmptyGeometry() {
      super(null);
   }
}
