/*
 * Backs a filterable, cursor-paged report list and its bookmark actions, publishing everything as
 * view states on LiveData. load() fetches report sources and then stages in a chain, and publishes
 * both as one meta object for building filter choices. fetchReports pages through reports with the
 * stored cursor and filter and appends to one shared list; refresh, start and loadNextPage all go
 * through it. refresh, fetchReports, the bookmark methods, applyFilter and sortBy first check
 * isLoading, which reads the progress flag of the current filter state. That field therefore
 * serves as the guard against overlapping requests.
 */
package app.laporan.viewmodel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaFilterViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportSource;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import app.model.ListWithExtra;
import app.report.ReportRepository;
import app.report.ReportRepositoryImpl;
import reportmodel.PageInfo;
import model.response.NewReportResponse;
import app.report5.ResultCallback;
import app.service.Callback;
import app.service.ListCallback;

import java.util.ArrayList;
import java.util.List;

public class FilteredReportViewModel extends AndroidViewModel implements FilteredReportActions {

    private final static Logger logger = LoggerFactory.getLogger(FilteredReportViewModel.class);

    /**
     * Supplies sources, stages, report pages and report details; the second constructor accepts
     * any ReportRepository.
     */
    private final ReportRepository repository;
    /**
     * Every loaded page is appended to this one list, and this same instance is passed to each
     * forRefresh and forData state.
     */
    private final List<Report> reports;

    /**
     * Cursor for the next page. It is null before the first page and after refresh, and it becomes
     * null again when the latest PageInfo has no next page.
     */
    private String nextCursor;
    /**
     * Holds PageInfo.getTotal() from the latest successful page rather than a page index, and is
     * passed on in forRefresh and forData states.
     */
    private int currentPage;

    private final MutableLiveData<Object> actionState;
    private final MutableLiveData<LaporanWargaFilterViewState> filterState;
    private final MutableLiveData<BookmarkLaporanViewState> bookmarkState;

    /**
     * Passed to every loadReports call; null until setFilter is called.
     */
    private ReportFilter activeFilter;

    /**
     * Last lists received from the repository; stages are stored only after sources have
     * succeeded.
     */
    private List<Stage> stages;
    private List<ReportSource> sources;

    /**
     * Builds a ReportRepositoryImpl from the application and delegates to the constructor that
     * takes a repository.
     */
    public FilteredReportViewModel(Application application) {
        this(application, new ReportRepositoryImpl(application));
    }

    public FilteredReportViewModel(Application application, ReportRepository repository) {
        super(application);

        this.repository = repository;
        this.reports = new ArrayList<>();

        this.actionState = new MutableLiveData<>();
        this.filterState = new MutableLiveData<>();
        this.bookmarkState = new MutableLiveData<>();
    }

    /**
     * True only when a filter state has been set and it reports progress. Before any state is set,
     * getValue() is null and nothing counts as loading.
     */
    private boolean isLoading() {
        final LaporanWargaFilterViewState s = filterState.getValue();

        return s != null && s.isProgress();
    }

    /**
     * True for an empty list, so the first page can always be requested; otherwise true only while
     * a next cursor exists. Example: after a page of 10 reports with next null this is false and
     * loadNextPage stops. After refresh clears the list, it is true again.
     */
    private boolean hasMoreData() {
        return reports.size() == 0 || nextCursor != null;
    }

    /**
     * First step of load(): it posts a loading state, then on success keeps the sources and hands
     * them to loadStages. A failure here posts a critical state, and stages are never requested.
     */
    private void loadSources() {
        filterState.postValue(LaporanWargaFilterViewState.forLoading());
        repository.loadReportSources(new ListCallback<ReportSource>() {
            @Override
            public void onSuccess(List<ReportSource> sources) {
                FilteredReportViewModel.this.sources = sources;
                loadStages(sources);
            }

            @Override
            public void onError(String message) {
                filterState.postValue(LaporanWargaFilterViewState.forCritical(message));
            }
        });
    }

    /**
     * Takes the sources as a parameter so that both lists are available together when the meta
     * object is built. If stages fail, a critical state is posted even though sources succeeded.
     */
    private void loadStages(final List<ReportSource> sources) {
        repository.loadStages(new ListCallback<Stage>() {
            @Override
            public void onSuccess(List<Stage> stages) {
                FilteredReportViewModel.this.stages = stages;

                ReportServiceListMeta meta = new ReportServiceListMeta();
                meta.setAvailableSources(sources);
                meta.setAvailableStages(stages);

                filterState.postValue(LaporanWargaFilterViewState.forRequestMeta(meta));
            }

            @Override
            public void onError(String message) {
                filterState.postValue(LaporanWargaFilterViewState.forCritical(message));
            }
        });
    }

    /**
     * Only stores the filter; nothing is fetched until fetchReports runs, for example through
     * refresh or loadNextPage.
     */
    @Override
    public void setFilter(ReportFilter filter) {
        this.activeFilter = filter;

    }

    /**
     * Appends the page at nextCursor; with no cursor and a non-empty list it does nothing.
     */
    @Override
    public void loadNextPage() {
        fetchReports(false);
    }

    @Override
    public LiveData<LaporanWargaFilterViewState> getFilterState() {
        return filterState;
    }

    @Override
    public void refresh() {
        // Ignored while a request is in progress, so the cursor is not reset under a running
        // request.
        if (isLoading()) return;

        // The reset must come before fetchReports, which passes nextCursor to the repository.
        nextCursor = null;
        fetchReports(true);
    }

    @Override
    public void load() {
        loadSources();
    }

    /**
     * Calls loadReportDetail and publishes the response as an added-bookmark state. The guard
     * checks the list's loading state, so a bookmark request made while the list loads is dropped
     * with only a debug log.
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
     * Same shape as addBookmark, but it calls loadReportSummary and publishes a removed state.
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
     * Neither stores the filter nor fetches; it publishes a loading state followed by an
     * apply-filter state for observers to act on. Both go through postValue, so if both are posted
     * before the main thread runs, observers receive only the second.
     */
    @Override
    public void applyFilter(ReportFilter filter) {
        if (isLoading()) return;

        filterState.postValue(LaporanWargaFilterViewState.forLoading());

        filterState.postValue(LaporanWargaFilterViewState.forApplyFilter(filter));
    }

    /**
     * Pass clear true to start over from an emptied list, or false to append the next page. The
     * states set before the request use setValue, so isLoading sees them at once, and this
     * requires a main-thread call. The callbacks use postValue, which may be called from any
     * thread.
     */
    public void fetchReports(boolean clear) {

        if (isLoading()) {
            logger.debug("Still loading");
            return;
        }

        if (clear) {
            reports.clear();
            // Published after clearing, with hasMoreData() true because the list is now empty and
            // currentPage still from the previous load.
            filterState.setValue(LaporanWargaFilterViewState.forRefresh(currentPage, reports, hasMoreData()));
        } else {
            // A non-empty list with no cursor means the last page was reached, so the method
            // returns without a request or state change.
            if (!hasMoreData()) {
                logger.debug("No more data");
                return;
            }

            filterState.setValue(LaporanWargaFilterViewState.forLoading());
        }

        repository.loadReports(nextCursor, null, activeFilter, new Callback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onError(String message) {
                filterState.postValue(LaporanWargaFilterViewState.forMessage(message));

            }

            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> data) {
                // Example: a first page of 10 reports whose PageInfo has a next cursor leaves
                // reports at 10 and hasNext true. The following loadNextPage sends that cursor
                // and, if 10 more arrive, the list holds 20.
                PageInfo pageInfo = data.getExtra();

                nextCursor = pageInfo.getNext();
                currentPage = pageInfo.getTotal();

                reports.addAll(data.getList());

                boolean hasNext = nextCursor != null;

                filterState.postValue(LaporanWargaFilterViewState.forData(currentPage, reports, hasNext));
            }
        });
    }

    /**
     * Reuses the list already held, for example when a new view observes this retained view model,
     * and republishes it with hasMoreData(). Only an empty list triggers a fetch.
     */
    @Override
    public void start() {
        if (reports.size() > 0) {
            filterState.postValue(LaporanWargaFilterViewState.forData(currentPage, reports, hasMoreData()));
        } else {
            fetchReports(false);
        }
    }

    /**
     * Like applyFilter: the sort option is only published in a request-sort state, never stored or
     * passed to loadReports.
     */
    @Override
    public void sortBy(SortOption sort) {
        if (isLoading()) return;

        filterState.postValue(LaporanWargaFilterViewState.forLoading());

        filterState.postValue(LaporanWargaFilterViewState.forRequestSort(sort));

    }

}
