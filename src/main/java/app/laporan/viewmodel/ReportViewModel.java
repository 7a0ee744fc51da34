/*
 * Backs an unfiltered, cursor-paged report list and its bookmark actions. fetchReports asks the
 * repository for a page, with 5 as the second argument, appends it to one list, and publishes list
 * states on one LiveData and bookmark results on another. start and refresh go through
 * fetchReports. isLoading, read from the current list state's progress flag, blocks both
 * overlapping list requests and bookmark calls.
 */
package app.laporan.viewmodel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import app.model.ListWithExtra;
import app.report.ReportRepository;
import app.report.ReportRepositoryImpl;
import reportmodel.PageInfo;
import model.response.NewReportResponse;
import app.report5.ResultCallback;
import app.service.Callback;

import java.util.ArrayList;
import java.util.List;

public class ReportViewModel extends AndroidViewModel implements ReportActions {

    private final static Logger logger = LoggerFactory.getLogger(ReportViewModel.class);

    private final ReportRepository repository;
    private final List<Report> reports;

    /**
     * Null before the first page and after refresh; it is set from PageInfo.getNext() on each
     * success, where null marks the end of the list.
     */
    private String nextCursor;
    /**
     * Holds PageInfo.getTotal() from the latest success and is republished with each list state.
     */
    private int currentPage;

    /**
     * Carries the whole list state returned by getState(), not only filter data; isLoading reads
     * its progress flag.
     */
    private final MutableLiveData<LaporanWargaViewState> filterState;
    private final MutableLiveData<BookmarkLaporanViewState> bookmarkState;

    private ReportFilter activeFilter;

    public ReportViewModel(Application application) {
        this(application, new ReportRepositoryImpl(application));
    }

    public ReportViewModel(Application application, ReportRepository repository) {
        super(application);

        this.repository = repository;
        this.reports = new ArrayList<>();

        this.filterState = new MutableLiveData<>();
        this.bookmarkState = new MutableLiveData<>();
    }

    /**
     * Only a state with progress set counts; the null value before the first state means not
     * loading.
     */
    private boolean isLoading() {
        final LaporanWargaViewState s = filterState.getValue();

        return s != null && s.isProgress();
    }

    /**
     * An empty list always allows a request; otherwise a non-null cursor is needed.
     */
    private boolean hasMoreData() {
        return reports.size() == 0 || nextCursor != null;
    }

    @Override
    public LiveData<LaporanWargaViewState> getState() {
        return filterState;
    }

    @Override
    public void refresh() {
        // Ignored while loading; otherwise the cursor is reset first so that fetchReports(true)
        // starts again into an emptied list.
        if (isLoading()) return;

        nextCursor = null;
        fetchReports(true);
    }

    /**
     * Bookmark requests are refused while the list is loading; the report detail response becomes
     * the added state.
     */
    @Override
    public void addBookmark(String id) {
        if (isLoading()) {
            logger.debug("Still loading");
            return;
        }

        bookmarkState.postValue(BookmarkLaporanViewState.forLoading());

        repository.loadReportDetail(id, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse data) {
                bookmarkState.postValue(BookmarkLaporanViewState.forAdded(data));

            }

            @Override
            public void onError(String message) {
                bookmarkState.postValue(BookmarkLaporanViewState.forError(message));
            }
        });
    }

    /**
     * Mirrors addBookmark, using loadReportSummary and a removed state.
     */
    @Override
    public void removeBookmark(String id) {
        if (isLoading()) {
            logger.debug("Still loading");
            return;
        }

        bookmarkState.postValue(BookmarkLaporanViewState.forLoading());

        repository.loadReportSummary(id, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse data) {
                bookmarkState.postValue(BookmarkLaporanViewState.forRemoved(data));

            }

            @Override
            public void onError(String message) {
                bookmarkState.postValue(BookmarkLaporanViewState.forError(message));
            }
        });

    }

    @Override
    public LiveData<BookmarkLaporanViewState> getBookmarkState() {
        return bookmarkState;
    }

    /**
     * Public, so a caller passes false to append the next page or true to restart. The pre-request
     * states use setValue, so this must run on the main thread, and isLoading then sees the
     * progress state immediately.
     */
    public void fetchReports(boolean clear) {

        if (isLoading()) {
            logger.debug("Still loading");
            return;
        }

        if (clear) {
            reports.clear();
            filterState.setValue(LaporanWargaViewState.forRefresh(currentPage, reports, hasMoreData()));
        } else {
            // A non-empty list without a cursor has nothing left to load, so no request is made.
            if (!hasMoreData()) {
                logger.debug("No more data");
                return;
            }

            filterState.setValue(LaporanWargaViewState.forLoading());
        }

        // nextCursor is null on the first call and after refresh, and activeFilter is passed as
        // the third argument.
        repository.loadReports(nextCursor, 5, activeFilter, new Callback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onError(String message) {
                // The list and cursor are left unchanged, so a retry requests the same page.
                filterState.postValue(LaporanWargaViewState.forMessage(message));

            }

            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> data) {
                PageInfo pageInfo = data.getExtra();

                // Example: an empty list receives a page of 5 with a next cursor, so reports holds
                // 5 and hasNext is true. A later page with next null makes hasMoreData false, and
                // further non-clearing calls return early.
                nextCursor = pageInfo.getNext();
                currentPage = pageInfo.getTotal();
                reports.addAll(data.getList());

                boolean hasNext = nextCursor != null;

                filterState.postValue(LaporanWargaViewState.forData(currentPage, reports, hasNext));
            }
        });
    }

    /**
     * Republishes cached reports when present, for example when a new view observes this retained
     * view model; otherwise it loads the first page.
     */
    @Override
    public void start() {
        if (reports.size() > 0) {
            filterState.postValue(LaporanWargaViewState.forData(currentPage, reports, hasMoreData()));
        } else {
            fetchReports(false);
        }
    }

}
