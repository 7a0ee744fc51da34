/*
 * Callbacks that StateDispatcher uses to render an AirQualityState: a loading toggle, a short
 * message, a retry dialog, the reports and the pollutant table, with renderState as the entry
 * point.
 */
package app.ui.airquality;

import java.util.List;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;
import airquality.AirQualityState;

public interface AirQualityView {

    void setLoading(boolean loading);

    void showMessage(String message);

    void showRetryDialog(String message);

    void showItems(List<AirQualityReport> reports);

    void showPollutants(List<AirQualityAssessment> items);

    void renderState(AirQualityState state);

}
