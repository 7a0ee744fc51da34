/*
 * Mutable holder pairing a name and brCode with a list of FareEstimation entries; all fields start
 * null, and the setter keeps the caller's list by reference rather than a copy.
 */
package transport.data2;

import java.util.List;

public class EstimationInfo {

    private String brCode;
    private String name;
    private List<FareEstimation> estimationList;

    public EstimationInfo() {
    }

    public List<FareEstimation> getEstimationList() {
        return estimationList;
    }

    public String getName() {
        return name;
    }

    public void setBrCode(String brCode) {
        this.brCode = brCode;
    }

    public void setEstimationList(List<FareEstimation> estimationList) {
        this.estimationList = estimationList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
