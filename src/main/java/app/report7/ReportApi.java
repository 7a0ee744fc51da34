/*
 * Callback-based contract for report operations: two calls take a report id and answer through
 * ResultCallback, three list calls share a cursor token, page limit, filter and type and answer
 * with reports plus PageInfo, and one call fetches a StatusLaporan. Results and errors come
 * through the given callback, not a return value.
 */
package app.report7;

import app.model.ListWithExtra;

import app.report5.ResultCallback;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

import model.response.NewReportResponse;

import reportmodel.PageInfo;

public interface ReportApi {

    void getReportDetail(String reportId, ResultCallback<NewReportResponse> callback);

    void getReportSummary(String reportId, ResultCallback<NewReportResponse> callback);

    void listReportsPaged(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback);

    void listReports(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback);

    void listReportsWithStatus(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback);

    void getReportStatus(ReportCallback<StatusLaporan> callback);
}
