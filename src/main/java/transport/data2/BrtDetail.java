/*
 * Mutable bean describing one line identified by brCode: its name, status, operating days and
 * hours, payment and tariff, mostly as value/label string pairs, plus an ordered list of
 * JourneyItem stops. Every field starts null and is filled through setters, and callers read it
 * back through the getters.
 */
package transport.data2;

import java.util.List;

public class BrtDetail {

    private String brCode;
    private String name;
    /**
     * Status, day, hour, payment and tariff each come as separate value and label strings; nothing
     * here links them, so setting one never updates its partner.
     */
    private String brtStatusValue;
    private String brtStatusLabel;
    private String operationalDayValue;
    private String operationalDayLabel;
    private String operationalHourValue;
    private String operationalHourLabel;
    private String paymentValue;
    private String tariffValue;
    /**
     * Held by reference: the setter stores the caller's list as is, so later changes to that list
     * show through getJourneyItemList.
     */
    private List<JourneyItem> journeyItemList;
    private String paymentLabel;
    private String tariffLabel;

    /**
     * Leaves every field null; a getter for a field that was never set returns null rather than an
     * empty string or list.
     */
    public BrtDetail() {
    }

    public String getBrCode() {
        return brCode;
    }

    public String getBrtStatusValue() {
        return brtStatusValue;
    }

    public List<JourneyItem> getJourneyItemList() {
        return journeyItemList;
    }

    public String getName() {
        return name;
    }

    public String getOperationalDayLabel() {
        return operationalDayLabel;
    }

    public String getOperationalDayValue() {
        return operationalDayValue;
    }

    public String getOperationalHourLabel() {
        return operationalHourLabel;
    }

    public String getOperationalHourValue() {
        return operationalHourValue;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getTariffValue() {
        return tariffValue;
    }

    public void setBrCode(String brCode) {
        this.brCode = brCode;
    }

    public void setBrtStatusValue(String brtStatusValue) {
        this.brtStatusValue = brtStatusValue;
    }

    public void setJourneyItemList(List<JourneyItem> journeyItemList) {
        this.journeyItemList = journeyItemList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationalDayLabel(String operationalDayLabel) {
        this.operationalDayLabel = operationalDayLabel;
    }

    public void setOperationalDayValue(String operationalDayValue) {
        this.operationalDayValue = operationalDayValue;
    }

    public void setOperationalHourLabel(String operationalHourLabel) {
        this.operationalHourLabel = operationalHourLabel;
    }

    public void setOperationalHourValue(String operationalHourValue) {
        this.operationalHourValue = operationalHourValue;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setTariffValue(String tariffValue) {
        this.tariffValue = tariffValue;
    }
}
