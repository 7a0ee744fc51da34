/*
 * Mutable bean describing a bus stop's service: its name, a list of QuaraTraRoute entries, a
 * payment type, a tariff, and label/value text pairs for operating days and start time. Unlike
 * JourneyDetail, payment and tariff here are single strings rather than label/value pairs. Fields
 * start null and are filled by setters.
 */
package quaratra;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

public class RouteDetail {
    private String busStopName;

    private String operationalDayLabel;
    private String operationalDayValue;

    /**
     * Label and value are set independently, and setting one never touches the other.
     */
    private String operationalStartLabel;
    private String operationalStartValue;

    private String paymentType;

    /**
     * setRouteList stores the given list itself and getRouteList returns that same object, so
     * edits made to the list after it is set are visible to every reader.
     */
    private List<QuaraTraRoute> routeList;

    private String tariff;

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

    public List<QuaraTraRoute> getRouteList() {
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

    public void setRouteList(List<QuaraTraRoute> routeList) {
        this.routeList = routeList;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }
}
