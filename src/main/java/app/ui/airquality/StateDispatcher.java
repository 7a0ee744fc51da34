/*
 * Turns one AirQualityState into AirQualityView calls in a fixed order: loading first; then, when
 * data exists, the pollutant table before the reports; and last the message. An error shows the
 * message in a retry dialog; otherwise a non-null message is shown briefly.
 */
package app.ui.airquality;

import java.util.List;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;
import airquality.AirQualityState;

public final class StateDispatcher {

    public static void dispatch(AirQualityView view, AirQualityState state) {
        view.setLoading(state.isProgress());
        if(state.hasData()) {
            List<AirQualityAssessment> rows = state.getTable();
            view.showPollutants(rows);
            List<AirQualityReport> reports = state.getData();
            view.showItems(reports);
        }
        String message = state.getErrorMessage();
        if(state.hasError()) {
            view.showRetryDialog(message);
        } else if(message != null) {
            view.showMessage(message);
        }
    }
}
