/*
 * Frame layout keeping at most one marker view per integer tag: setMarker swaps a tag's view using
 * a factory, and moveMarker recenters the view on a point.
 */
package camera.markers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class MarkerOverlay extends FrameLayout {
   @SuppressLint("UseSparseArrays")
   private final HashMap<Integer, View> markerViews = new HashMap<Integer, View>();

   public MarkerOverlay(Context context) {
      super(context);
   }

   public void moveMarker(int tag1, PointF[] tag2) {
      View view = markerViews.get(tag1);
      if (view == null) return;

      view.clearAnimation();
      // Only tag 1 is positioned, using the first point of the array; any other tag just has its
      // animation cleared.
      if (tag1 == 1) {
         PointF p = tag2[0];
         // Centers the view on the point: for point (100, 60) and a 40x20 view, the translation is
         // (80, 50), and the int cast drops fractions.
         float x = (int) (p.x - view.getWidth() / 2);
         float y = (int) (p.y - view.getHeight() / 2);
         view.setTranslationX(x);
         view.setTranslationY(y);
      }
   }

   public void setMarker(int tag, MarkerViewFactory factory) {
      View view = markerViews.get(tag);
      // The previous view for the tag is detached first, so a null factory simply clears that
      // marker from the layout.
      if (view != null) removeView(view);
      if (factory == null) return;

      view = factory.createView(getContext(), this);
      if (view == null) return;
      markerViews.put(tag, view);
      addView(view);
   }
}
