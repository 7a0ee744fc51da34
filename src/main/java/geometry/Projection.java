/*
 * Turns a rectangle and its rank into a result of type T, and maps single points.
 */
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public interface Projection<T> {

    T map(RectF bounds, int index);

    PointF mapPoint(PointF p);
}
