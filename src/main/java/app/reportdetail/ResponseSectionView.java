/*
 * View contract filled by ResponseSectionBinder; showResponse receives the complete GeoJsonPayload
 * instead of its parts.
 */
package app.reportdetail;

import app.map.model.GeoJsonPayload;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public interface ResponseSectionView {
    void setVisible2(boolean progress);

    void setGeoJson2(RawGeoJson rawGeoJson);

    void setMessage(String message);

    void showResponse(GeoJsonPayload geoJsonPayload);
}
