/*
 * Holds one station's reading as the service returns it: the ids, the timestamp as text and six
 * pollutant values as ints. Nothing in the class sets its fields; they only have getters.
 */
package id.go.evrazo.smartcity.jaki.ispu.model.rest;

/**
 * One station's readings as the air quality service sends them. dateTime has the form
 * "yyyy-MM-dd HH:mm:ss.S".
 */
public class IspuValue {
    private String stationId;
    private String locationName;
    private String dateTime;
    /**
     * An int left unset reads 0, the same as a reading of 0.
     */
    private int pm10;
    private int pm25;
    private int so2;
    private int co;
    private int o3;
    private int no2;

    public String getStationId() {
        return stationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDateTime() {
        return dateTime;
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

    public int getCo() {
        return co;
    }

    public int getO3() {
        return o3;
    }

    public int getNo2() {
        return no2;
    }
}
