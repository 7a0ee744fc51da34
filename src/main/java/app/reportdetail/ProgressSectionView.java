/*
 * View contract filled by ProgressSectionBinder; showDetail receives the complete GeoJsonResource
 * instead of its parts.
 */
package app.reportdetail;

import app.map.model.GeoJsonResource;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public interface ProgressSectionView {
    void setVisible(boolean progress);

    void setGeoJson(RawGeoJson rawGeoJson);

    void setMessage(String message);

    void showDetail(GeoJsonResource geoJsonResource);
}
