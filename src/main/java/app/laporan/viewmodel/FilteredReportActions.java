/*
 * Operations a filtered report list screen calls on its view model: choosing, applying and sorting
 * filters, first load and paging, refresh, and bookmark changes. Results arrive through two
 * LiveData streams, one for list and filter state and one for bookmark results, not as return
 * values.
 */
package app.laporan.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaFilterViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

public interface FilteredReportActions {

    void setFilter(ReportFilter filter);

    void loadNextPage();

    LiveData<LaporanWargaFilterViewState> getFilterState();

    void refresh();

    void load();

    void addBookmark(String reportID);

    void removeBookmark(String reportID);

    LiveData<BookmarkLaporanViewState> getBookmarkState();

    /**
     * Untuk apply filter
     */
    void applyFilter(ReportFilter reportFilter);

    void start();

    void sortBy(SortOption sort);
}
