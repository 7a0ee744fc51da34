package app.statistic;

import h10.f_2;

import id.go.evrazo.smartcity.jaki.statistic.model.rest.ReportStatisticResponse;

import retrofit2.Call;

public interface StatisticApi {

    /**
     * Declares reports/statistic; the returned Retrofit Call sends nothing until it is executed or
     * enqueued.
     */
    @f_2("reports/statistic")
    Call<ReportStatisticResponse> fetchReportStatistic();
}
