/*
 * Makes the view an overlay shows for one marker; a null result leaves that marker unset.
 */
package camera.markers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MarkerViewFactory {
   View createView(Context context, ViewGroup overlay);
}
