/*
 * Carries one station's air-quality reading: a date, station id, location names, a Location and a
 * list of Measurement objects, each filled through setters. getDominantMeasurement scans that list
 * and returns the entry with the highest value.
 */
package airquality;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.util.Date;
import java.util.List;

public class AirQualityReport {

    private Date date;
    private String stationId;
    private String locationName;
    private String locationShortName;
    private String locationRegion;
    private Location location;
    /**
     * The list is public as well as reachable through setMeasurementList, so it can be replaced
     * either way; getDominantMeasurement reads whichever list is current.
     */
    public List<Measurement> measurementList;

    public AirQualityReport() {
        // Empty constructor
    }

    public Date getDate() {
        return date;
    }

    /**
     * The list must be non-null and non-empty, or the get(0) call throws. The comparison is
     * strict, so ties keep the earlier entry: for values 40, 75, 75 the result is the entry at
     * index 1.
     */
    public Measurement getDominantMeasurement() {
        Measurement dominantMeasurement = measurementList.get(0);

        // The loop starts again at index 0, so the first entry is compared with itself, which
        // changes nothing.
        for (Measurement measurement : measurementList)
        {
            if (measurement.getValue() > dominantMeasurement.getValue()) {
                dominantMeasurement = measurement;
            }
        }

        return dominantMeasurement;
    }

    public Location getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getLocationShortName() {
        return locationShortName;
    }

    public List<Measurement> getMeasurementList() {
        return measurementList;
    }

    public String getStationId() {
        return stationId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public void setLocationShortName(String locationShortName) {
        this.locationShortName = locationShortName;
    }

    public void setMeasurementList(List<Measurement> measurementList) {
        this.measurementList = measurementList;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
