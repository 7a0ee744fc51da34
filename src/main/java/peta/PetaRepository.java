/*
 * Contract for loading map data asynchronously: category groups, the points of one category around
 * a location within a radius, and the details of one place, each reported through a callback.
 */
package peta;

import app.service.Callback;
import app.service.ListCallback;
import app.ui.model.CategoryModel;
import app.ui.model.PlaceDetail;
import app.ui.model.PlaceMapData;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;

public interface PetaRepository {
    void fetchPoints(CategoryItem categoryItem, Location location,
                     int radius, Callback<PlaceMapData> callback);

    void fetchCategories(ListCallback<CategoryModel> callback);

    void fetchPlaceDetail(String placeId, Callback<PlaceDetail> callback);
}
