package report3;

import report2.ReportStatistic;

import app.service.Callback;

/**
 * Service to load report statistic.
 */
public interface ReportStatisticLoader {
    /**
     * Load report statistic.
     *
     * @param cb The callback
     */
    void loadStatistic(Callback<ReportStatistic> cb);
}
