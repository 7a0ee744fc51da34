/*
 * Declares the flood map data source: six area queries that report a RawGeoJson or an error
 * message through FloodCallback, and two lookups by idDatabase that answer through the shared
 * Callback type. Calls are asynchronous, so results arrive later through the callback.
 */
package app.flood;

import app.map.model.ReportData;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public interface MapRepository {

    /**
     * Receives either the parsed GeoJSON or a readable error message for one request.
     */
    interface FloodCallback {
        void onSuccess(RawGeoJson data);

        void onError(String message);
    }

    void fetchWaterLevels(String tarikhLaporan, String namaBagian, String namaKelurahan, FloodCallback callback);

    void fetchPumpStations(String tarikhLaporan, String namaKelurahan, FloodCallback callback);

    void fetchFloodMapByArea(String tarikhLaporan, String namaKelurahan, FloodCallback callback);

    void fetchFloodHistory(String tarikhLaporan, String namaBagian, String namaKelurahan, FloodCallback callback);

    void fetchFloodZones(String tarikhLaporan, String namaKelurahan, FloodCallback callback);

    void fetchFloodAlerts(String tarikhLaporan, String namaBagian, String namaKelurahan, FloodCallback callback);

    void fetchFloodLocations(String idDatabase, Callback<ReportData> callback);

    void fetchRiverGeoJson(String idDatabase, Callback<RawGeoJson> callback);
}
