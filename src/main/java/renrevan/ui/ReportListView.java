/*
 * Implemented by ReportListFragment and driven by ReportListStateDispatcher. Compared with
 * RenreVanView, it adds setMeta, applyFilter and applySort, which receive REQUEST_META,
 * APPLY_FILTER and REQUEST_SORT states.
 */
package renrevan.ui;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaFilterViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

import java.util.List;

import model.response.NewReportResponse;

public interface ReportListView {

    void setLoading(boolean loading);
    /**
     * more carries the page's hasNext flag.
     */
    void showReports(int total, List<Report> reports, boolean more);

    void showMessage(String msg);
    void showError(String msg);

    void showBookmarkSent(NewReportResponse response);
    void showUnbookmarkSent(NewReportResponse response);

    void renderState(LaporanWargaFilterViewState state);
    void renderBookmarkState(BookmarkLaporanViewState state);

    void setMeta(ReportServiceListMeta meta);

    /**
     * applyFilter receives a complete filter to adopt, while applySort gets only a sort option to
     * set on the current filter.
     */
    void applyFilter(ReportFilter filter);
    void applySort(SortOption option);

}
