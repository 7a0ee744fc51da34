/*
 * Retrofit interface with a single GET to reports/statistic. It returns a Call that the caller
 * must execute or enqueue to receive a ReportStatisticResponse.
 */
package app.statistic;

import retrofit2.http.GET;

import id.go.evrazo.smartcity.jaki.statistic.model.rest.ReportStatisticResponse;

import retrofit2.Call;

public interface StatisticApi {

    @GET("reports/statistic")
    Call<ReportStatisticResponse> fetchReportStatistic();
}
