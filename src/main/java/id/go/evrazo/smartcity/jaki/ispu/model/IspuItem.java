/*
 * Holds one air-quality station for display: its reading time, id, name, region, location and its
 * list of pollutant measurements. getLargestMeasurement walks that list once to pick the reading
 * with the highest value.
 */
package id.go.evrazo.smartcity.jaki.ispu.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.util.Date;
import java.util.List;

/**
 * The latest readings of one monitoring station.
 */
public class IspuItem {

    private Date date;
    private String stationId;
    private String locationName;
    private String locationRegion;
    private Location location;
    private List<IspuMeasurement> measurementList;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<IspuMeasurement> getMeasurementList() {
        return measurementList;
    }

    public void setMeasurementList(List<IspuMeasurement> measurementList) {
        this.measurementList = measurementList;
    }

    /**
     * The measurement with the highest value; of equal values the first one.
     */
    public IspuMeasurement getLargestMeasurement() {
        // The list must not be empty: an empty list throws IndexOutOfBoundsException here, and a
        // null one throws NullPointerException.
        IspuMeasurement largest = measurementList.get(0);
        for (IspuMeasurement measurement : measurementList) {
            // Strict greater-than keeps the earlier entry on a tie, so values 40, 75, 75 return
            // the first 75. The first element is compared with itself once, which changes nothing.
            if (measurement.getValue() > largest.getValue()) {
                largest = measurement;
            }
        }
        return largest;
    }
}
