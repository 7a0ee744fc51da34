/*
 * Pushes a GeoJsonPayload onto a ResponseSectionView. Visibility always follows progress, then
 * data and error are each applied only when present.
 */
package app.reportdetail;

import app.map.model.GeoJsonPayload;

public final class ResponseSectionBinder {

    public static void bind(ResponseSectionView view, GeoJsonPayload responsePayload) {
        view.setVisible2(responsePayload.isProgress());
        if (responsePayload.hasData()) {
            view.setGeoJson2(responsePayload.getData());
        }
        if (responsePayload.hasError()) {
            view.setMessage(responsePayload.getErrorMessage());
        }
    }
}
