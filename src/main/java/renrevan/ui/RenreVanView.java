/*
 * Implemented by RenreVanFragment. Its render methods take view-model states and pass them to
 * RenreVanStateDispatcher, which calls the other methods back on the same view.
 */
package renrevan.ui;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

import java.util.List;

import model.response.NewReportResponse;

/**
 * Contract between RenreVanStateDispatcher and the landing screen. It offers no filter or
 * sort operations.
 */
public interface RenreVanView {

    void setLoading(boolean loading);
    /**
     * more carries the page's hasNext flag.
     */
    void showReports(int total, List<Report> reports, boolean more);

    void showMessage(String msg);
    void showError(String msg);

    void showBookmarkSent(NewReportResponse response);
    void showUnbookmarkSent(NewReportResponse response);

    void renderState(LaporanWargaViewState state);
    void renderBookmarkState(BookmarkLaporanViewState state);

}
