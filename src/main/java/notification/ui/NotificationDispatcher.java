package notification.ui;

import report2.ReportResult;

public final class NotificationDispatcher {

    // Meneruskan state hasil ke view: indikator refresh, ringkasan, dan pesan error.
    public static void dispatchState(NotificationListener listener, ReportResult result) {
        // The refresh indicator is updated first, then the summary, then the error. One result can
        // trigger both summary and error.
        listener.setRefreshing(result.isProgressShown());

        if (result.hasReportStatistic()) {
            listener.showSummary(result.getReportStatistic());
        }

        if (result.hasError()) {
            listener.showReport(result.getErrorMessage());
        }
    }

}
