/*
 * View contract that ClosedSectionBinder drives; showDetail takes the whole outcome at once.
 */
package app.reportdetail;

import app.map.model.GeoJsonOutcome;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public interface ClosedSectionView {
    void setVisible3(boolean progress);

    void setGeoJson3(RawGeoJson rawGeoJson);

    void setMessage(String message);

    void showDetail(GeoJsonOutcome geoJsonOutcome);
}
