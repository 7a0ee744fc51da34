/*
 * Declares the LiveData that the point list, the map and their activity observe: a point state for
 * each, the locate button's visibility and the selected point, along with calls to reload points
 * and to set a boolean flag.
 */
package app.ixvevan;

import androidx.lifecycle.LiveData;

import app.ui.model.PlaceMapState;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

/**
 * Point state shared by the point list, the map and their activity.
 */
public interface PointListContract {
    LiveData<PlaceMapState> getPointListState();

    LiveData<PlaceMapState> getMapState();

    LiveData<Boolean> getLocateVisible();

    LiveData<Point> getSelectedPoint();

    void refreshPoints(CategoryItem category, Location location, int radius);

    void setLoading(boolean loading);
}
