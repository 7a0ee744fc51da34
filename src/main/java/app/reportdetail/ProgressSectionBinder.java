/*
 * Pushes a GeoJsonResource onto a ProgressSectionView. Visibility always follows progress, then
 * data and error are each applied only when present.
 */
package app.reportdetail;

import app.map.model.GeoJsonResource;

public final class ProgressSectionBinder {

    public static void bind(ProgressSectionView view, GeoJsonResource geoJsonResource) {
        view.setVisible(geoJsonResource.isProgress());
        if (geoJsonResource.hasData()) {
            view.setGeoJson(geoJsonResource.getData());
        }
        if (geoJsonResource.hasError()) {
            view.setMessage(geoJsonResource.getErrorMessage());
        }
    }
}
