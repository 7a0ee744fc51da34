/*
 * Serializable holder for a title, a description, a list of OperationalTime entries with a label,
 * a tariff with a label, and a date, each a plain field with one getter and one setter. The
 * no-argument constructor sets nothing, so every field reads as null until its setter runs.
 */
package id.go.evrazo.smartcity.transport.mrt.model;

import id.go.evrazo.smartcity.transport.common.model.OperationalTime;

import java.io.Serializable;
import java.util.List;

public class MrtInfo implements Serializable {
    private String title;
    private String description;
    private List<OperationalTime> operationalTimes;
    private String operationalTimeLabel;
    private String tariffLabel;
    private String tariff;
    private String date;

    public MrtInfo(){

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
     * Stores the caller's list itself, not a copy, so later changes to that list, or to the one
     * getOperationalTimes returns, appear in this object too.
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
