/*
 * One named reading with an integer value and an order, plus an AirQualityAssessment attached
 * afterwards through setAssessment. Both constructors leave the assessment null.
 */
package airquality;

public class Measurement {

    private String name;
    private int value;
    private int order;
    private AirQualityAssessment assessment;

    public Measurement() {
    }

    public Measurement(String name, int value, int order) {
        this.name = name;
        this.value = value;
        this.order = order;
    }

    public AirQualityAssessment getAssessment() {
        return assessment;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getValue() {
        return value;
    }

    public void setAssessment(AirQualityAssessment assessment) {
        this.assessment = assessment;
    }
}
