/*
 * Pushes a GeoJsonResult onto a ReportSectionView. Progress always sets visibility, then data and
 * error are each passed on only when present.
 */
package app.reportdetail;

import app.map.model.GeoJsonResult;

public final class ReportSectionBinder {

    public static void bind(ReportSectionView view, GeoJsonResult geoJsonResult) {
        view.setVisible4(geoJsonResult.isProgress());
        if (geoJsonResult.hasData()) {
            view.setGeoJson4(geoJsonResult.getData());
        }
        if (geoJsonResult.hasError()) {
            view.setMessage(geoJsonResult.getErrorMessage());
        }
    }
}
