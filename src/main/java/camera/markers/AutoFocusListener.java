/*
 * Callbacks for the start and end of an autofocus run, each with its trigger and point; the end
 * also carries a success flag.
 */
package camera.markers;

import android.graphics.PointF;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

public interface AutoFocusListener extends MarkerViewFactory {
   void onAutoFocusStart(AutoFocusTrigger gestureFinder, PointF point);
   void onAutoFocusEnd(AutoFocusTrigger gestureFinder, boolean status, PointF point);
}
