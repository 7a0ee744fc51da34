/*
 * Mutable bean describing one journey: a code, a name, the stops as JourneyItem entries, and
 * label/value text pairs for operating days, operating hours, payment and tariff. It is filled
 * through setters and read back through getters, and every field stays null until it is set.
 */
package quaratra;

import java.util.List;

public class JourneyDetail {
    private String brCode;
    private String name;

    /**
     * The setter stores the caller's list itself and the getter hands back that same object, so
     * later changes made on either side are shared.
     */
    private List<JourneyItem> journeyItemList;

    /**
     * Each Label/Value pair keeps a caption and its matching text as two separate strings that are
     * set independently.
     */
    private String operationalDayLabel;
    private String operationalDayValue;

    private String operationalHourLabel;
    private String operationalHourValue;

    private String paymentLabel;
    private String paymentValue;

    private String tariffLabel;
    private String tariffValue;

    public String getBrCode() {
        return brCode;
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
