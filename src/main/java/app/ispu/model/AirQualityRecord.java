/*
 * Holds one air-quality measurement for one station, mapped from JSON by Gson through the
 * SerializedName keys, with pollutant readings as whole numbers and the timestamp kept as raw
 * text.
 */
package app.ispu.model;

import com.google.gson.annotations.SerializedName;

public class AirQualityRecord {
    /**
     * Because these are int fields, a pollutant missing from the JSON stays 0 and cannot be told
     * apart from a real reading of 0.
     */
    @SerializedName("CO")
    private int co;
    @SerializedName("DateTime")
    private String dateTime;
    @SerializedName("nama_lokasi")
    private String locationName;
    @SerializedName("NO2")
    private int no2;
    @SerializedName("O3")
    private int o3;
    @SerializedName("PM10")
    private int pm10;
    @SerializedName("PM25")
    private int pm25;
    @SerializedName("SO2")
    private int so2;
    @SerializedName("id_stasiun")
    private String stationId;

    public int getCo() {
        return co;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getNo2() {
        return no2;
    }

    public int getO3() {
        return o3;
    }

    public int getPm10() {
        return pm10;
    }

    public int getPm25() {
        return pm25;
    }

    public int getSo2() {
        return so2;
    }

    public String getStationId() {
        return stationId;
    }
}
