/*
 * Holds one state of a report statistics load: data, an error message, or a loading flag. Each
 * factory sets at most one of the three. The public constructor accepts any combination, and the
 * has methods only test for null.
 */
package report2;

/**
 * Status pemuatan statistik laporan: data, error, atau progress.
 */

public final class ReportResult {

    /**
     * A null statistic gives a result with no data, no error and no progress.
     */
    public static ReportResult success(ReportStatistic reportStatistic){
        return new ReportResult(reportStatistic, false, null);
    }

    /**
     * A null message makes hasError return false, so the result reports no state at all.
     */
    public static ReportResult error(String errorMessage){
        return new ReportResult(null, false, errorMessage);
    }

    public static ReportResult loading(){
        return new ReportResult(null, true, null);
    }

    private final ReportStatistic reportStatistic;
    private final boolean showProgress;
    private final String errorMessage;

    public ReportResult(ReportStatistic reportStatistic,
                        boolean showProgress,
                        String errorMessage) {
        this.reportStatistic = reportStatistic;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ReportStatistic getReportStatistic() {
        return reportStatistic;
    }

    public boolean hasReportStatistic(){
        return reportStatistic != null;
    }

    public boolean hasError(){
        return errorMessage != null;
    }

    public boolean isProgressShown(){
        return showProgress;
    }
}
