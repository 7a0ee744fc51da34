/*
 * Supplies fixed sample data without any network or file access, and calls the listener
 * synchronously before each method returns.
 */
package id.go.evrazo.smartcity.jaki.ispu.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuMeasurement;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DummyIspuInteractor implements IspuInteractor {

    private static final Logger logger = LoggerFactory.getLogger(DummyIspuInteractor.class);

    @Override
    public void getIspu(ListInteractorListener<IspuItem> listener) {
        List<IspuItem> list = new ArrayList<>();

        IspuItem item1 = new IspuItem();
        // The item is added before it is filled in; the list holds the same reference, so the
        // later setters still show in what the listener receives.
        list.add(item1);
        item1.setLocation(new Location(-6.194571, 106.823473));
        item1.setDate(new Date());
        item1.setLocationName("Bundaran HI");
        item1.setLocationRegion("Jakarta Pusat");
        item1.setStationId("DKI1");

        IspuValueRange matchingRange = new IspuValueRange();
        matchingRange.setStart(10);
        matchingRange.setEnd(50);
        matchingRange.setColorIndicator("#55B952");
        matchingRange.setLabel("Sangat Baik");

        // Each measurement carries only a name, a raw value and an order index, starting at 1.
        List<IspuMeasurement> measurements = new ArrayList<>();
        item1.setMeasurementList(measurements);
        measurements.add(new IspuMeasurement("PM10", 55, 1));
        measurements.add(new IspuMeasurement("SO2", 222, 2));
        measurements.add(new IspuMeasurement("CO", 326, 3));
        measurements.add(new IspuMeasurement("O3", 134, 4));
        measurements.add(new IspuMeasurement("NO2", 18, 5));
        measurements.add(new IspuMeasurement("PM25", 119, 6));

        listener.onSuccess(list, null);
    }

    @Override
    public void getValueRange(ListInteractorListener<IspuValueRange> listener) {
        List<IspuValueRange> list = new ArrayList<>();

        // The first two numbers of successive entries run 0-50, 51-100, 101-200, 201-300 and 301
        // up to Integer.MAX_VALUE, leaving no gap between consecutive integers.
        list.add(new IspuValueRange(0, 50, "good", "0-50", "Sangat Baik", "#27AE60"));
        list.add(new IspuValueRange(51, 100, "moderate", "51-100", "Baik", "#2D9CDB"));
        list.add(new IspuValueRange(101, 200, "unhealthy", "101-200", "Tidak Baik", "#F2994A"));
        list.add(new IspuValueRange(201, 300, "very-unhealthy", "201-300", "Sangat Tidak Baik", "#EB5757"));
        list.add(new IspuValueRange(301, Integer.MAX_VALUE, "hazardous", "Diatas 300", "Berbahaya", "#9B51E0"));

        // Delivered synchronously with null as the second argument, just as the network-backed
        // interactor passes it.
        listener.onSuccess(list, null);
    }
}
