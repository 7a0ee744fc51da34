/*
 * Wraps a single estimation string, which stays null when built with the no-argument constructor.
 */
package transport.data2;

public class FareEstimation {


    private String estimation;

    public FareEstimation() {
    }

    public String getEstimation() {
        return estimation;
    }

    public FareEstimation(String estimation) {
        this.estimation = estimation;
    }
}
