/*
 * Mutable description of one bus stop: its name, operating days and start time as value/label
 * string pairs, payment type, tariff, and the TjRoute list serving it. Every field starts null and
 * is set field by field; getters return exactly what was stored, with no defaults or formatting.
 */
package transport.data2;

import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

public class TjStopDetail {

    private String busStopName;
    /**
     * Day and start each keep a value and a label side by side; the two are independent strings
     * and nothing here keeps them consistent.
     */
    private String operationalDayValue;
    private String operationalDayLabel;
    private String operationalStartValue;
    private String operationalStartLabel;
    private String paymentType;
    private List<TjRoute> routeList;
    private String tariff;

    /**
     * Empty constructor: no field gets a default.
     */
    public TjStopDetail() {

    }

    public String getBusStopName() {
        return busStopName;
    }

    public String getOperationalDayLabel() {
        return operationalDayLabel;
    }

    public String getOperationalDayValue() {
        return operationalDayValue;
    }

    public String getOperationalStartLabel() {
        return operationalStartLabel;
    }

    public String getOperationalStartValue() {
        return operationalStartValue;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public List<TjRoute> getRouteList() {
        return routeList;
    }

    public String getTariff() {
        return tariff;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public void setOperationalDayLabel(String operationalDayLabel) {
        this.operationalDayLabel = operationalDayLabel;
    }

    public void setOperationalDayValue(String operationalDayValue) {
        this.operationalDayValue = operationalDayValue;
    }

    public void setOperationalStartLabel(String operationalStartLabel) {
        this.operationalStartLabel = operationalStartLabel;
    }

    public void setOperationalStartValue(String operationalStartValue) {
        this.operationalStartValue = operationalStartValue;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Keeps the caller's list itself, so changes to it after this call are visible through
     * getRouteList.
     */
    public void setRouteList(List<TjRoute> routeList) {
        this.routeList = routeList;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

}
