/*
 * Keeps six separately paged report lists and a bookmark action behind LiveData states. Each list
 * has its own LiveData, a growing list of reports, a cursor for the next page and a page number.
 * Its refresh, loadNext and (when nothing is loaded) show entry points all go through one loadX
 * method, which checks for a load in progress and emits a state at once. It then calls the
 * ReportApi with the stored cursor and, in the callback, stores the new cursor, appends the page
 * and posts a data or message state. Refresh has to null the cursor before loading, which the
 * refreshX methods do.
 */
package laporan.myreport.viewmodel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.model.ListWithExtra;
import app.report5.ResultCallback;
import app.report7.ReportApi;
import app.report7.ReportCallback;
import app.report7.ReportRepository;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaBookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListBelumFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDiskusiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDitandaiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDukunganViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPrivateViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPublicViewState;

import java.util.ArrayList;
import java.util.List;

import model.response.NewReportResponse;

import reportmodel.PageInfo;

public class MyReportListViewModel extends AndroidViewModel implements MyReportListContract {

    private static final Logger logger = LoggerFactory.getLogger(MyReportListViewModel.class);

    /**
     * Every list request and both bookmark calls go through this API; the three-argument
     * constructor accepts any ReportApi.
     */
    private final ReportApi reportRepository;

    /**
     * One state per list plus one for bookmarking; each loadX checks only its own state, so a load
     * on one list does not block or overwrite another.
     */
    private final MutableLiveData<LaporanSayaListBelumFeedbackViewState> belumFeedbackState;
    private final MutableLiveData<LaporanSayaListDiskusiViewState> diskusiState;
    private final MutableLiveData<LaporanSayaListDukunganViewState> dukunganState;
    private final MutableLiveData<LaporanSayaListPrivateViewState> privateState;
    private final MutableLiveData<LaporanSayaListPublicViewState> publicState;
    private final MutableLiveData<LaporanSayaListDitandaiViewState> ditandaiState;
    private final MutableLiveData<LaporanSayaBookmarkLaporanViewState> bookmarkState;

    /**
     * Reports gathered across pages in arrival order and emptied only by a refresh; the same list
     * object is handed to every refresh and data state for that list.
     */
    private final List<Report> belumFeedbackReports;
    private final List<Report> diskusiReports;
    private final List<Report> dukunganReports;
    private final List<Report> privateReports;
    private final List<Report> publicReports;
    private final List<Report> ditandaiReports;

    /**
     * Holds the total from PageInfo after each successful page and is sent with the list in data
     * and refresh states; it is 0 until the first page arrives and a refresh does not reset it.
     */
    private int belumFeedbackPage;
    private int diskusiPage;
    private int dukunganPage;
    private int privatePage;
    private int publicPage;
    private int ditandaiPage;

    /**
     * Passed unchanged as the filter argument to every list request.
     */
    private ReportFilter reportFilter;

    /**
     * Cursor for each list's next page. Null means two things: before the first load, start at the
     * first page; after a load, the server sent no next page. hasMoreX tells them apart by whether
     * the list is empty.
     */
    private String belumFeedbackCursor;
    private String diskusiCursor;
    private String dukunganCursor;
    private String privateCursor;
    private String publicCursor;
    private String ditandaiCursor;
    private final Analytics dataHelper;

    /**
     * Builds the default ReportRepository and ImageUploaderImpl from the Application; this
     * Application-only form is the one the standard AndroidViewModel factory can construct.
     */
    public MyReportListViewModel(Application application) {
        this(application, new ReportRepository(application), new ImageUploaderImpl(application));
    }

    /**
     * Lists start empty, cursors null and pages 0, and every LiveData starts with no value, so
     * each isXLoading check is false until the first load.
     */
    public MyReportListViewModel(Application application, ReportApi reportRepository, ImageUploader imageUploader) {
        super(application);
        this.reportRepository = reportRepository;

        this.belumFeedbackState = new MutableLiveData<>();
        this.diskusiState = new MutableLiveData<>();
        this.dukunganState = new MutableLiveData<>();
        this.privateState = new MutableLiveData<>();
        this.publicState = new MutableLiveData<>();
        this.ditandaiState = new MutableLiveData<>();
        this.bookmarkState = new MutableLiveData<>();

        this.belumFeedbackReports = new ArrayList<>();
        this.diskusiReports = new ArrayList<>();
        this.dukunganReports = new ArrayList<>();
        this.privateReports = new ArrayList<>();
        this.publicReports = new ArrayList<>();
        this.ditandaiReports = new ArrayList<>();

        this.dataHelper = AnalyticsFactory.create(application);
    }

    // True before the first page is loaded, then while the server returns a next cursor.
    private boolean hasMoreBelumFeedback() {
        return (belumFeedbackReports.size() == 0) || belumFeedbackCursor != null;
    }

    /**
     * Example: after one page of 20 reports with a null next cursor this returns false; after a
     * refresh empties the list it returns true again.
     */
    private boolean hasMoreDiskusi() {
        return (diskusiReports.size() == 0) || diskusiCursor != null;
    }

    /**
     * If a load returns no reports and no cursor, the list is still empty, so this keeps returning
     * true and the next loadNext sends the request again.
     */
    private boolean hasMoreDukungan() {
        return (dukunganReports.size() == 0) || dukunganCursor != null;
    }

    private boolean hasMorePrivate() {
        return (privateReports.size() == 0) || privateCursor != null;
    }

    private boolean hasMorePublic() {
        return (publicReports.size() == 0) || publicCursor != null;
    }

    private boolean hasMoreDitandai() {
        return (ditandaiReports.size() == 0) || ditandaiCursor != null;
    }

    /**
     * A null value before any load counts as idle; every loadBelumFeedback call checks this first,
     * so a call made while the state reports progress is dropped.
     */
    private boolean isBelumFeedbackLoading() {
        LaporanSayaListBelumFeedbackViewState state = belumFeedbackState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isDiskusiLoading() {
        LaporanSayaListDiskusiViewState state = diskusiState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isDukunganLoading() {
        LaporanSayaListDukunganViewState state = dukunganState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isPrivateLoading() {
        LaporanSayaListPrivateViewState state = privateState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isPublicLoading() {
        LaporanSayaListPublicViewState state = publicState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isDitandaiLoading() {
        LaporanSayaListDitandaiViewState state = ditandaiState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isBookmarkLoading() {
        LaporanSayaBookmarkLaporanViewState state = bookmarkState.getValue();
        return state != null && state.isProgress();
    }

    @Override
    public LiveData<LaporanSayaListBelumFeedbackViewState> getBelumFeedbackState() {
        return belumFeedbackState;
    }

    @Override
    public LiveData<LaporanSayaListDukunganViewState> getDukunganState() {
        return dukunganState;
    }

    @Override
    public LiveData<LaporanSayaListDiskusiViewState> getDiskusiState() {
        return diskusiState;
    }

    @Override
    public LiveData<LaporanSayaListPrivateViewState> getPrivateState() {
        return privateState;
    }

    @Override
    public LiveData<LaporanSayaListPublicViewState> getPublicState() {
        return publicState;
    }

    @Override
    public LiveData<LaporanSayaListDitandaiViewState> getDitandaiState() {
        return ditandaiState;
    }

    @Override
    public LiveData<LaporanSayaBookmarkLaporanViewState> getBookmarkState() {
        return bookmarkState;
    }

    /**
     * Runs one page request for the BelumFeedback list. With refresh it empties the reports and
     * emits a refresh state; otherwise it stops when hasMore is false and emits loading. The
     * request always uses the stored cursor, so it starts at the first page only if the cursor was
     * nulled first, as refreshBelumFeedback does.
     */
    public void loadBelumFeedback(boolean refresh, String categoryId) {
        // Two requests with the same stored cursor would both append the same page to the shared
        // list, so a second call made while the state reports progress is dropped.
        if (isBelumFeedbackLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            belumFeedbackReports.clear();
            // setValue changes the state at once, so the check above sees it on the next call; it
            // must run on the main thread. hasMore is taken after the clear, so it is true here.
            belumFeedbackState.setValue(LaporanSayaListBelumFeedbackViewState.refresh(belumFeedbackPage, belumFeedbackReports, hasMoreBelumFeedback()));
        } else {
            // With 0 reports this passes even when the cursor is null, so the first page is
            // fetched; after the last page it stops here.
            if (!hasMoreBelumFeedback()) {
                logger.warn("No more data");
                return;
            }
            belumFeedbackState.setValue(LaporanSayaListBelumFeedbackViewState.loading());
        }

        // Only this list uses listReportsPaged; the other lists call listReports or
        // listReportsWithStatus with the same arguments.
        reportRepository.listReportsPaged(belumFeedbackCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                // The new cursor replaces the old one; null ends paging for this list until a
                // refresh or an empty list.
                belumFeedbackCursor = pageInfo.getNext();
                belumFeedbackPage = pageInfo.getTotal();
                // Pages are appended: pages of 20 and then 15 reports leave 35 in the list.
                belumFeedbackReports.addAll(result.getList());

                // Unlike hasMoreBelumFeedback this ignores the list size, so an empty first page
                // with no cursor is posted as having no more data.
                boolean hasMore = belumFeedbackCursor != null;
                // postValue passes the state to the main thread, so it works on whichever thread
                // the callback runs; if several posts happen before delivery, observers get only
                // the last.
                belumFeedbackState.postValue(LaporanSayaListBelumFeedbackViewState.data(belumFeedbackPage, belumFeedbackReports, hasMore));
            }
            @Override
            public void onError(String message) {
                // The cursor and reports are left as they were, so the next request uses the same
                // cursor again.
                belumFeedbackState.postValue(LaporanSayaListBelumFeedbackViewState.message(message));
            }
        });
    }

    /**
     * Same flow as loadBelumFeedback, and it depends just as much on refreshDiskusi nulling the
     * cursor first.
     */
    public void loadDiskusi(boolean refresh, String categoryId) {
        if (isDiskusiLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            diskusiReports.clear();
            diskusiState.setValue(LaporanSayaListDiskusiViewState.refresh(diskusiPage, diskusiReports, hasMoreDiskusi()));
        } else {
            if (!hasMoreDiskusi()) {
                logger.warn("No more data");
                return;
            }
            diskusiState.setValue(LaporanSayaListDiskusiViewState.loading());
        }

        // The Diskusi list pages through listReports with its own cursor.
        reportRepository.listReports(diskusiCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                diskusiCursor = pageInfo.getNext();
                diskusiPage = pageInfo.getTotal();
                diskusiReports.addAll(result.getList());

                boolean hasMore = diskusiCursor != null;
                diskusiState.postValue(LaporanSayaListDiskusiViewState.data(diskusiPage, diskusiReports, hasMore));
            }
            @Override
            public void onError(String message) {
                diskusiState.postValue(LaporanSayaListDiskusiViewState.message(message));
            }
        });
    }

    /**
     * Same flow as loadBelumFeedback, driven by dukunganCursor and dukunganReports.
     */
    public void loadDukungan(boolean refresh, String categoryId) {
        if (isDukunganLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            dukunganReports.clear();
            dukunganState.setValue(LaporanSayaListDukunganViewState.refresh(dukunganPage, dukunganReports, hasMoreDukungan()));
        } else {
            if (!hasMoreDukungan()) {
                logger.warn("No more data");
                return;
            }
            dukunganState.setValue(LaporanSayaListDukunganViewState.loading());
        }

        reportRepository.listReports(dukunganCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                dukunganCursor = pageInfo.getNext();
                dukunganPage = pageInfo.getTotal();
                dukunganReports.addAll(result.getList());

                boolean hasMore = dukunganCursor != null;
                dukunganState.postValue(LaporanSayaListDukunganViewState.data(dukunganPage, dukunganReports, hasMore));
            }
            @Override
            public void onError(String message) {
                dukunganState.postValue(LaporanSayaListDukunganViewState.message(message));
            }
        });
    }

    /**
     * Same flow as loadBelumFeedback, driven by privateCursor and privateReports.
     */
    public void loadPrivate(boolean refresh, String categoryId) {
        if (isPrivateLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            privateReports.clear();
            privateState.setValue(LaporanSayaListPrivateViewState.refresh(privatePage, privateReports, hasMorePrivate()));
        } else {
            if (!hasMorePrivate()) {
                logger.warn("No more data");
                return;
            }
            privateState.setValue(LaporanSayaListPrivateViewState.loading());
        }

        // The private list pages through listReportsWithStatus, as the public list does, each with
        // its own cursor.
        reportRepository.listReportsWithStatus(privateCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                privateCursor = pageInfo.getNext();
                privatePage = pageInfo.getTotal();
                privateReports.addAll(result.getList());

                boolean hasMore = privateCursor != null;
                privateState.postValue(LaporanSayaListPrivateViewState.data(privatePage, privateReports, hasMore));
            }
            @Override
            public void onError(String message) {
                privateState.postValue(LaporanSayaListPrivateViewState.message(message));
            }
        });
    }

    /**
     * Same flow as loadBelumFeedback, driven by publicCursor and publicReports.
     */
    public void loadPublic(boolean refresh, String categoryId) {
        if (isPublicLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            publicReports.clear();
            publicState.setValue(LaporanSayaListPublicViewState.refresh(publicPage, publicReports, hasMorePublic()));
        } else {
            if (!hasMorePublic()) {
                logger.warn("No more data");
                return;
            }
            publicState.setValue(LaporanSayaListPublicViewState.loading());
        }

        reportRepository.listReportsWithStatus(publicCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                publicCursor = pageInfo.getNext();
                publicPage = pageInfo.getTotal();
                publicReports.addAll(result.getList());

                boolean hasMore = publicCursor != null;
                publicState.postValue(LaporanSayaListPublicViewState.data(publicPage, publicReports, hasMore));
            }
            @Override
            public void onError(String message) {
                publicState.postValue(LaporanSayaListPublicViewState.message(message));
            }
        });
    }

    /**
     * Same paging flow through listReports. The append step reports whether the next cursor is
     * set.
     */
    public void loadDitandai(boolean refresh, String categoryId) {
        if (isDitandaiLoading()) {
            logger.warn("Still loading");
            return;
        }

        if (refresh) {
            ditandaiReports.clear();
            ditandaiState.setValue(LaporanSayaListDitandaiViewState.refresh(ditandaiPage, ditandaiReports, hasMoreDitandai()));
        } else {
            if (!hasMoreDitandai()) {
                logger.warn("No more data");
                return;
            }
            ditandaiState.setValue(LaporanSayaListDitandaiViewState.loading());
        }

        // The Ditandai list pages through listReports with its own cursor.
        reportRepository.listReports(ditandaiCursor, null, reportFilter, categoryId, new ReportCallback<ListWithExtra<Report, PageInfo>>() {
            @Override
            public void onSuccess(ListWithExtra<Report, PageInfo> result) {
                PageInfo pageInfo = result.getExtra();
                ditandaiCursor = pageInfo.getNext();
                ditandaiPage = pageInfo.getTotal();
                ditandaiReports.addAll(result.getList());

                String next = ditandaiCursor;

                // An empty first page with a null cursor reports no more data.
                ditandaiState.postValue(LaporanSayaListDitandaiViewState.data(ditandaiPage, ditandaiReports, next != null));
            }
            @Override
            public void onError(String message) {
                ditandaiState.postValue(LaporanSayaListDitandaiViewState.message(message));
            }
        });
    }

    @Override
    public void refreshBelumFeedback(String categoryId) {
        // Checking before the cursor is nulled means a refresh during a load leaves the cursor
        // alone; without it the cursor would be cleared while loadBelumFeedback ignores the call.
        if (isBelumFeedbackLoading()) {
            return;
        }

        // This is what makes the following load start at the first page; loadBelumFeedback(true,
        // ...) only empties the list.
        belumFeedbackCursor = null;

        loadBelumFeedback(true, categoryId);
    }

    @Override
    public void loadNextBelumFeedback(String categoryId) {
        // Ignored while a load is in progress, or once the list holds reports and the cursor is
        // null.
        loadBelumFeedback(false, categoryId);
    }

    @Override
    public void showBelumFeedback(String categoryId) {
        // With reports loaded this re-posts them and sends no request, so a different categoryId
        // has no effect until a refresh.
        if (belumFeedbackReports.size() > 0) {
            belumFeedbackState.postValue(LaporanSayaListBelumFeedbackViewState.data(belumFeedbackPage, belumFeedbackReports, hasMoreBelumFeedback()));
        } else {
            // An empty list takes the non-refresh path with whatever cursor is stored, which is
            // null before the first load.
            loadBelumFeedback(false, categoryId);
        }
    }

    @Override
    public void refreshDiskusi(String categoryId) {
        if (isDiskusiLoading()) {
            return;
        }

        // Nulling the cursor makes loadDiskusi start again at the first page.
        diskusiCursor = null;

        loadDiskusi(true, categoryId);
    }

    @Override
    public void loadNextDiskusi(String categoryId) {
        loadDiskusi(false, categoryId);
    }

    @Override
    public void showDiskusi(String categoryId) {
        // With reports loaded this only re-posts them; otherwise it loads through the non-refresh
        // path.
        if (diskusiReports.size() > 0) {
            diskusiState.postValue(LaporanSayaListDiskusiViewState.data(diskusiPage, diskusiReports, hasMoreDiskusi()));
        } else {
            loadDiskusi(false, categoryId);
        }
    }

    @Override
    public void refreshDukungan(String categoryId) {
        if (isDukunganLoading()) {
            return;
        }

        // Nulling the cursor makes loadDukungan start again at the first page.
        dukunganCursor = null;

        loadDukungan(true, categoryId);
    }

    @Override
    public void loadNextDukungan(String categoryId) {
        loadDukungan(false, categoryId);
    }

    /**
     * Once data exists it only replays it.
     */
    @Override
    public void showDukungan(String categoryId) {
        if (dukunganReports.size() > 0) {
            dukunganState.postValue(LaporanSayaListDukunganViewState.data(dukunganPage, dukunganReports, hasMoreDukungan()));
        } else {
            loadDukungan(false, categoryId);
        }
    }

    @Override
    public void refreshPrivate(String categoryId) {
        if (isPrivateLoading()) {
            return;
        }

        // Nulling the cursor makes loadPrivate start again at the first page.
        privateCursor = null;

        loadPrivate(true, categoryId);
    }

    @Override
    public void loadNextPrivate(String categoryId) {
        loadPrivate(false, categoryId);
    }

    @Override
    public void showPrivate(String categoryId) {
        // With reports loaded this only re-posts them and ignores categoryId; otherwise it loads.
        if (privateReports.size() > 0) {
            privateState.postValue(LaporanSayaListPrivateViewState.data(privatePage, privateReports, hasMorePrivate()));
        } else {
            loadPrivate(false, categoryId);
        }
    }

    @Override
    public void refreshPublic(String categoryId) {
        if (isPublicLoading()) {
            return;
        }

        // Nulling the cursor makes loadPublic start again at the first page.
        publicCursor = null;

        loadPublic(true, categoryId);
    }

    @Override
    public void loadNextPublic(String categoryId) {
        loadPublic(false, categoryId);
    }

    @Override
    public void showPublic(String categoryId) {
        // With reports loaded this only re-posts them and ignores categoryId; otherwise it loads.
        if (publicReports.size() > 0) {
            publicState.postValue(LaporanSayaListPublicViewState.data(publicPage, publicReports, hasMorePublic()));
        } else {
            loadPublic(false, categoryId);
        }
    }

    @Override
    public void refreshDitandai(String categoryId) {
        if (isDitandaiLoading()) {
            return;
        }

        // Nulling the cursor makes loadDitandai start again at the first page.
        ditandaiCursor = null;

        loadDitandai(true, categoryId);
    }

    @Override
    public void loadNextDitandai(String categoryId) {
        loadDitandai(false, categoryId);
    }

    @Override
    public void showDitandai(String categoryId) {
        // With reports loaded this re-posts them, using hasMoreDitandai rather than the cursor
        // alone.
        if (ditandaiReports.size() > 0) {
            ditandaiState.postValue(LaporanSayaListDitandaiViewState.data(ditandaiPage, ditandaiReports, hasMoreDitandai()));
        } else {
            loadDitandai(false, categoryId);
        }
    }

    @Override
    public void bookmarkReport(String id) {
        // bookmarkState is shared with unbookmarkReport, so a call to either one is dropped while
        // the other is in progress.
        if (isBookmarkLoading()) {
            logger.warn("Still loading");
            return;
        }

        // Set at once with setValue so the check above sees it before the request returns.
        bookmarkState.setValue(LaporanSayaBookmarkLaporanViewState.loading());

        // Fetches the report detail for the id; no list held here is changed.
        reportRepository.getReportDetail(id, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse report) {
                // The fetched response is wrapped in a sendBookmark state for the observer.
                bookmarkState.postValue(LaporanSayaBookmarkLaporanViewState.sendBookmark(report));
            }
            @Override
            public void onError(String message) {
                // Both bookmark calls report failures as a snack message state.
                bookmarkState.postValue(LaporanSayaBookmarkLaporanViewState.snackMessage(message));
            }
        });
    }

    @Override
    public void unbookmarkReport(String id) {
        if (isBookmarkLoading()) {
            logger.warn("Still loading");
            return;
        }

        bookmarkState.setValue(LaporanSayaBookmarkLaporanViewState.loading());

        // Unbookmarking fetches the report summary instead of the detail.
        reportRepository.getReportSummary(id, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse report) {
                // The fetched response is wrapped in a sendUnbookmark state for the observer.
                bookmarkState.postValue(LaporanSayaBookmarkLaporanViewState.sendUnbookmark(report));
            }

            @Override
            public void onError(String message) {
                bookmarkState.postValue(LaporanSayaBookmarkLaporanViewState.snackMessage(message));
            }
        });
    }
}
