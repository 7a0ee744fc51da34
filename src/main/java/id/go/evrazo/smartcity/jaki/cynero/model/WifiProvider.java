/*
 * A serializable description of a wifi provider: an id, a name and a colour stored as an int, plus
 * a DEFAULT_COLOR class constant.
 */
package id.go.evrazo.smartcity.jaki.cynero.model;

import java.io.Serializable;

public class WifiProvider implements Serializable {
   public static final int DEFAULT_COLOR = 0xFFF45555;

   private String id;
   private String name;

   /**
    * The colour stays 0 until setColor is called; nothing in this class substitutes DEFAULT_COLOR.
    */
   private int color;

   public int getColor() {
      return color;
   }

   public String getName() {
      return name;
   }

   public void setColor(int color) {
      this.color = color;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }
}
