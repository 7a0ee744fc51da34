/*
 * Wraps a list of AirQualityAssessment entries in a single data field.
 */
package app.ispu.model;

import airquality.AirQualityAssessment;

import java.util.List;

public class ProvinceCollection {
    private List<AirQualityAssessment> data;

    public List<AirQualityAssessment> getData() {
        return data;
    }
}
