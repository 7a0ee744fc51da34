/*
 * Serializable holder for an info entry: a title, a description, a list of operational times with
 * a label, and a tariff with a label. Values are set through setters after the no-argument
 * constructor. The getters return the stored references, including the list itself.
 */
package id.go.evrazo.smartcity.transport.tj.model;

import id.go.evrazo.smartcity.transport.common.model.OperationalTime;

import java.io.Serializable;
import java.util.List;

public class TjInfo implements Serializable {

    private String title;
    private String description;
    /**
     * The field is not transient, so Java serialization of TjInfo succeeds only if the list
     * instance and each element are serializable at runtime.
     */
    private List<OperationalTime> operationalTimes;
    private String operationalTimeLabel;
    private String tariff;
    private String tariffLabel;
    private String date;

    public TjInfo() {
        super();
    }

    public String getDescription() {
        return description;
    }

    public String getOperationalTimeLabel() {
        return operationalTimeLabel;
    }

    public List<OperationalTime> getOperationalTimes() {
        return operationalTimes;
    }

    public String getTariff() {
        return tariff;
    }

    public String getTariffLabel() {
        return tariffLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperationalTimeLabel(String operationalTimeLabel) {
        this.operationalTimeLabel = operationalTimeLabel;
    }

    public void setOperationalTimes(List<OperationalTime> operationalTimes) {
        this.operationalTimes = operationalTimes;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public void setTariffLabel(String tariffLabel) {
        this.tariffLabel = tariffLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
