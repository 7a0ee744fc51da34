package app.laporan.tabs;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaBookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListBelumFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDiskusiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDitandaiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDukunganViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPrivateViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPublicViewState;

import java.util.List;

import model.response.NewReportResponse;

/**
 * Interface of laporan saya list mvp view
 */
public interface MyReportListView {

    /**
     * Render laporan dapat dukungan
     */
    void renderSupportList(LaporanSayaListDukunganViewState data);

    /**
     * Render laporan saya yang sudah di tandai
     */
    void renderMarkedList(LaporanSayaListDitandaiViewState data);

    /**
     * Render laporan from belum di beri feedback
     * @param page indicates from which page of data set
     * @param data laporan data
     * @param hasNext boolean is there more
     */
    void renderUnfeedbackReports(int page, List<Report> data, boolean hasNext);

    /**
     * Render laporan diskusi
     * @param page page
     * @param data laporan data
     * @param hasNext boolean is there more
     */
    void renderCommentedReports(int page, List<Report> data, boolean hasNext);

    /**
     * Render laporan dapat dukungan
     * @param hasNext they have next page
     */
    void renderSupportReports(int page, List<Report> data, boolean hasNext);


    /**
     * Render laporan yang dapat di lihat oleh public
     * @param hasNext they have next page
     */
    void renderPublicReports(int page, List<Report> data, boolean hasNext);


    /**
     * Render laporan yang sudah di tandai
     */
    void renderMarkedReports(int page, List<Report> data, boolean hasNext);

    /**
     * Render laporan yang sudah dapat di lihat oleh private
     * @param hasNext they have next page
     */
    void renderPrivateReports(int page, List<Report> data, boolean hasNext);

    /**
     * Show error
     * @param error message
     */
    void showError(String error);


    /**
     * Called after a bookmark action succeeds. The tab fragments show a toast and reload their own
     * list.
     */
    void onActionSuccess(NewReportResponse response);
    /**
     * Called after a bookmark action fails. The tab fragments show a toast and reload their list
     * as on success.
     */
    void onActionFailure(NewReportResponse response);

    /**
     * Set screen loading
     * @param status true if loading false otherwise
     */
    void setRefreshing(boolean status);

    /**
     * For errors the screen cannot recover from. The tab fragments show an ExitDialog, and only
     * while resumed.
     */
    void showCriticalError(final String error);

    /**
     * Render laporan saya from belum dapat feedback list
     */
    void renderUnfeedbackedList(LaporanSayaListBelumFeedbackViewState data);

    /**
     * Render laporan saya dari list diskusi
     */
    void renderDiscussionList(LaporanSayaListDiskusiViewState data);

    /**
     * Render laporan saya dari list public
     */
    void renderPublicList(LaporanSayaListPublicViewState data);

    /**
     * Render laporan saya dari list private
     */
    void renderPrivateList(LaporanSayaListPrivateViewState data);

    /**
     * Like the other list callbacks, this reaches every tab, because the tabs share one
     * activity-scoped view model.
     */
    void renderBookmarks(LaporanSayaBookmarkLaporanViewState state);
}
