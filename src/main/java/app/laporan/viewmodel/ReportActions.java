/*
 * Operations the unfiltered report list screen calls: start, refresh and bookmark changes. List
 * and bookmark results are delivered on two LiveData streams.
 */
package app.laporan.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

public interface ReportActions {

    LiveData<LaporanWargaViewState> getState();

    void refresh();

    void addBookmark(String reportID);

    void removeBookmark(String reportID);

    LiveData<BookmarkLaporanViewState> getBookmarkState();

    void start();
}
