/*
 * View contract that ReportSectionBinder drives; renderSection takes the whole GeoJsonResult at
 * once.
 */
package app.reportdetail;

import app.map.model.GeoJsonResult;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public interface ReportSectionView {
    void setVisible4(boolean progress);

    void setGeoJson4(RawGeoJson rawGeoJson);

    void setMessage(String message);

    void renderSection(GeoJsonResult geoJsonResult);
}
