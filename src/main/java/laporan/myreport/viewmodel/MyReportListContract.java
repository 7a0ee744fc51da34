/*
 * Declares what a report list screen uses: seven LiveData states to observe, and for six report
 * lists a refresh, a load-next and a show call that take a category id, plus bookmark and
 * unbookmark by report id. In MyReportListViewModel each call returns nothing and its result
 * arrives as a new value in the matching LiveData.
 */
package laporan.myreport.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaBookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListBelumFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDiskusiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDitandaiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDukunganViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPrivateViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPublicViewState;

public interface MyReportListContract {

    /**
     * Callers get LiveData, not MutableLiveData, so only the implementation can emit states.
     */
    LiveData<LaporanSayaListBelumFeedbackViewState> getBelumFeedbackState();

    LiveData<LaporanSayaListDiskusiViewState> getDiskusiState();

    LiveData<LaporanSayaListDukunganViewState> getDukunganState();

    LiveData<LaporanSayaListPrivateViewState> getPrivateState();

    LiveData<LaporanSayaListPublicViewState> getPublicState();

    LiveData<LaporanSayaListDitandaiViewState> getDitandaiState();

    LiveData<LaporanSayaBookmarkLaporanViewState> getBookmarkState();

    /**
     * In the implementation, refresh nulls the cursor and empties the loaded reports, then fetches
     * from the first page.
     */
    void refreshBelumFeedback(String categoryId);

    /**
     * Appends the next page; it does nothing once a list that already holds reports has no next
     * cursor.
     */
    void loadNextBelumFeedback(String categoryId);

    /**
     * Replays the loaded reports when there are any, otherwise loads the first page.
     */
    void showBelumFeedback(String categoryId);

    void refreshDiskusi(String categoryId);

    void loadNextDiskusi(String categoryId);

    void showDiskusi(String categoryId);

    void refreshDukungan(String categoryId);

    void loadNextDukungan(String categoryId);

    void showDukungan(String categoryId);

    void refreshPrivate(String categoryId);

    void loadNextPrivate(String categoryId);

    void showPrivate(String categoryId);

    void refreshPublic(String categoryId);

    void loadNextPublic(String categoryId);

    void showPublic(String categoryId);

    void refreshDitandai(String categoryId);

    void loadNextDitandai(String categoryId);

    void showDitandai(String categoryId);

    /**
     * Bookmark and unbookmark share one state, so while either is in progress a call to the other
     * is dropped.
     */
    void bookmarkReport(String id);

    void unbookmarkReport(String id);
}
