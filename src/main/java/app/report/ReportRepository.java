/*
 * Declares asynchronous report operations that deliver results or error messages through
 * callbacks: two single-report calls, the lists of stages and sources, and paged, filtered report
 * lists.
 */
package app.report;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportSource;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;

import app.model.ListWithExtra;
import app.report5.ResultCallback;
import app.service.Callback;
import app.service.ListCallback;

import model.response.NewReportResponse;

import reportmodel.PageInfo;

public interface ReportRepository {

    void loadReportSummary(String reportId, ResultCallback<NewReportResponse> callback);

    void loadReportDetail(String reportId, ResultCallback<NewReportResponse> callback);

    void loadStages(ListCallback<Stage> callback);

    void loadReportSources(ListCallback<ReportSource> callback);

    /**
     * In ReportRepositoryImpl, page is sent as the next-cursor value, and the returned PageInfo
     * carries the cursor for the following page.
     */
    void loadReports(String page, Integer pageSize, ReportFilter filter, Callback<ListWithExtra<Report, PageInfo>> callback);
}
