/*
 * Builds an optional autofocus listener by reflection from a class name read from a styled
 * attribute array, at construction time.
 */
package camera.markers;

import android.content.res.TypedArray;

import attrs.AttrIds;

public class ListenerLoader {
   private AutoFocusListener autoFocusListener = null;

   public ListenerLoader(TypedArray array) {
      String value = array.getString(AttrIds.autoFocusMarker);
      if(value != null) {
         try {
            // Any failure to load, instantiate or cast leaves the field null, so
            // getAutoFocusListener then returns null; the named class needs an accessible
            // no-argument constructor.
            Class<?> clazz = Class.forName(value);
            autoFocusListener = (AutoFocusListener)clazz.newInstance();
         }
         catch(Exception error) {
         }
      }
   }

   public AutoFocusListener getAutoFocusListener() {
      return autoFocusListener;
   }
}
