package id.go.evrazo.smartcity.jaki.ispu.model;

/**
 * One pollutant reading of a station, graded by the value range it falls in. order fixes the
 * display order.
 */
public class IspuMeasurement {

    private String name;
    private int value;
    private int order;
    private IspuValueRange assessment;

    public IspuMeasurement() {
    }

    public IspuMeasurement(String name, int value, int order) {
        this.name = name;
        this.value = value;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    public IspuValueRange getAssessment() {
        return assessment;
    }

    public void setAssessment(IspuValueRange assessment) {
        this.assessment = assessment;
    }
}
