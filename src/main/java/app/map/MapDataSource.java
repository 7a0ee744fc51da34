/*
 * Contract for screens that load map boundaries at area, subdistrict, village and district level,
 * plus district statistics. Each load method starts a request and returns nothing. Its result is
 * observed through the matching LiveData getter.
 */
package app.map;

import androidx.lifecycle.LiveData;

import app.map.model.GeoJsonOutcome;
import app.map.model.GeoJsonPayload;
import app.map.model.GeoJsonResource;
import app.map.model.GeoJsonResult;
import app.map.model.ReportResource;

public interface MapDataSource {

    void loadSubdistrictDefault();

    void loadDistrictStatistics(String id);

    void loadVillageDefault();

    void loadDistrict(String id);

    LiveData<GeoJsonResult> getAreaState();

    LiveData<ReportResource> getStatisticsState();

    LiveData<GeoJsonOutcome> getSubdistrictState();

    void loadVillage(String objectID, String dati2);

    LiveData<GeoJsonResource> getDistrictState();

    void loadSubdistrict(String objectID, String dati2);

    void loadAreaDefault();

    void loadArea(String objectID, String dati2);

    LiveData<GeoJsonPayload> getVillageState();
}
