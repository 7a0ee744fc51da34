/*
 * Serializable holder for a title, a description, a list of OperationalTime entries with a label,
 * and a tariff with a label. Each field is read through a getter and written through a setter.
 * Each label sits beside the value it names: operationalTimeLabel with operationalTimes, and
 * tariffLabel with tariff.
 */
package id.go.evrazo.smartcity.transport.quaratra.model;

import id.go.evrazo.smartcity.transport.common.model.OperationalTime;

import java.io.Serializable;
import java.util.List;

/**
 * Holds quaratra info text. The only constructor sets nothing, so each field is null until its
 * setter runs.
 */
public class QuaraTraInfo implements Serializable {
    private String title;
    private String description;
    private List<OperationalTime> operationalTimes;
    private String operationalTimeLabel;
    private String tariffLabel;
    private String tariff;
    private String date;

    public QuaraTraInfo(){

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

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list, or to the
     * one getOperationalTimes returns, appear here.
     */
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
