/*
 * Extends b_2 with a style id and an n_2 inline style. The style id goes to the superclass along
 * with geometry and properties, and it is also kept here. toString reports only these two fields
 * and leaves out the geometry and the properties.
 */
package kml;

import java.util.HashMap;

import ai.b_2;
import ai.c;
import kml.n_2;

public final class Placemark extends b_2 {
   public final n_2 inlineStyle;
   public final String styleId;

   public Placemark(c geometry, String styleId, n_2 inlineStyle, HashMap properties) {
      super(geometry, styleId, properties);
      this.styleId = styleId;
      this.inlineStyle = inlineStyle;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Placemark{\n style id=");
      builder.append(this.styleId);
      builder.append(",\n inline style=");
      builder.append(this.inlineStyle);
      builder.append("\n}\n");
      return builder.toString();
   }
}
