/*
 * Pushes a GeoJsonOutcome onto a ClosedSectionView. Progress always sets visibility, then data and
 * error are each passed on only when present.
 */
package app.reportdetail;

import app.map.model.GeoJsonOutcome;

public final class ClosedSectionBinder {

    public static void bind(ClosedSectionView view, GeoJsonOutcome geoJsonOutcome) {
        view.setVisible3(geoJsonOutcome.isProgress());
        if (geoJsonOutcome.hasData()) {
            view.setGeoJson3(geoJsonOutcome.getData());
        }
        if (geoJsonOutcome.hasError()) {
            view.setMessage(geoJsonOutcome.getErrorMessage());
        }
    }
}
