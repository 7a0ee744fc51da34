/*
 * Holds report and news bookmark state in two LiveData streams, each paged with a next token. A
 * refresh resets its stream to idle and fetches with a null token. loadMore reads the last page
 * stored by a successful fetch and requests that page's next token, if there is one. A fetch is
 * skipped while its stream is already in progress. removeReportBookmark and removeNewsBookmark put
 * their stream in loading, then refresh it on success or post the error.
 */
package app.bookmark3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;

import app.service.Callback;
import app.bookmark.NewsBookmarkPage;
import app.bookmark.NewsBookmarkState;
import app.bookmark.ReportBookmarkState;
import app.bookmark.repository.BookmarkRepository;
import app.bookmark.repository.BookmarkRepositoryImpl;

public class BookmarkViewModel extends AndroidViewModel implements BookmarkContract {
    private static final Logger LOG = LoggerFactory.getLogger(BookmarkViewModel.class);

    private final BookmarkRepository repository;
    private final MutableLiveData<ReportBookmarkState> reportLiveData;
    private final MutableLiveData<NewsBookmarkState> newsLiveData;
    /**
     * Last successful news page, used only by loadMoreNews to find the next token. It is replaced,
     * not appended to, on every success.
     */
    private NewsBookmarkPage newsBookmarks;
    private ReportBookmarkList reportBookmarks;

    public BookmarkViewModel(Application application) {
        this(application, new BookmarkRepositoryImpl(application));
    }

    private void fetchNews(String nextToken) {
        NewsBookmarkState state = newsLiveData.getValue();

        if (state != null && state.isProgress()) {
            LOG.debug("Still loading news");
            return;
        }

        // Set synchronously so the progress guard sees it at once; results arrive via postValue
        // and may land after later calls.
        newsLiveData.setValue(NewsBookmarkState.loading());
        repository.getNewsBookmarks(nextToken, new Callback<NewsBookmarkPage>() {
            @Override
            public void onError(String message) {
                newsLiveData.postValue(NewsBookmarkState.error(message));
            }

            @Override
            public void onSuccess(NewsBookmarkPage data) {
                // Each success publishes only the newly fetched page, so observers receive data
                // page by page, not an accumulated list.
                newsLiveData.postValue(NewsBookmarkState.success(data));
                // Stored after posting. loadMoreNews reads this field, so until a first success it
                // is null and load-more does nothing.
                newsBookmarks = data;
            }
        });
    }

    /**
     * Follows the same guard-then-fetch flow as fetchNews and keeps the last report page in
     * reportBookmarks for loadMoreReports.
     */
    private void fetchReports(String nextToken) {
        ReportBookmarkState state = reportLiveData.getValue();
        if (state != null && state.isProgress()) {
            LOG.debug("Still loading report");
            return;
        }

        reportLiveData.setValue(ReportBookmarkState.loading());
        repository.getReportBookmarks(nextToken, new Callback<ReportBookmarkList>() {
            @Override
            public void onError(String message) {
                reportLiveData.postValue(ReportBookmarkState.error(message));
            }

            @Override
            public void onSuccess(ReportBookmarkList data) {
                reportLiveData.postValue(ReportBookmarkState.success(data));
                reportBookmarks = data;
            }
        });
    }

    @Override
    public LiveData<ReportBookmarkState> observeReportBookmarks() {
        return reportLiveData;
    }

    @Override
    public void reloadNews() {
        refreshNews();
    }

    @Override
    public void reloadReports() {
        refreshReports();
    }

    @Override
    public void refreshNews() {
        // Setting idle first clears any earlier loading or error state, so the progress check in
        // fetchNews lets this fetch through.
        newsLiveData.setValue(NewsBookmarkState.idle());
        fetchNews(null);
    }

    @Override
    public LiveData<NewsBookmarkState> observeNewsBookmarks() {
        return newsLiveData;
    }

    @Override
    public void removeReportBookmark(ReportBookmark bookmark) {
        // Loading is shown while the remote call runs. On success the whole report list is
        // refetched from the first page rather than patched locally.
        reportLiveData.setValue(ReportBookmarkState.loading());
        repository.addReportBookmark(bookmark.getReportId(), new Callback<String>() {
            @Override
            public void onError(String message) {
                reportLiveData.postValue(ReportBookmarkState.error(message));
            }

            @Override
            public void onSuccess(String data) {
                refreshReports();
            }
        });
    }

    @Override
    public void removeNewsBookmark(NewsBookmark bookmark) {
        newsLiveData.setValue(NewsBookmarkState.loading());
        repository.removeReportBookmark(bookmark.getId(), new Callback<String>() {
            @Override
            public void onError(String message) {
                newsLiveData.postValue(NewsBookmarkState.error(message));
            }

            @Override
            public void onSuccess(String data) {
                refreshNews();
            }
        });
    }

    @Override
    public void loadMoreNews() {
        NewsBookmarkPage newsBookmarkPage = newsBookmarks;
        // Both hasNext and a non-null next token are required; if either is missing, paging stops
        // silently.
        if (newsBookmarkPage != null && newsBookmarkPage.hasNext()) {
            String nextPage = newsBookmarkPage.getNext();

            if (nextPage != null) {
                fetchNews(nextPage);
            }
        }
    }

    @Override
    public void refreshReports() {
        reportLiveData.setValue(ReportBookmarkState.idle());
        fetchReports(null);
    }

    @Override
    public void loadMoreReports() {
        ReportBookmarkList state = reportBookmarks;
        if (state != null && state.hasNext()) {
            String nextPage = state.getNext();

            if (nextPage != null) {
                fetchReports(nextPage);
            }
        }
    }

    /**
     * Both LiveData start with no value, so observers see nothing until a refresh or remove call.
     */
    public BookmarkViewModel(Application application, BookmarkRepository repository) {
        super(application);

        this.repository = repository;
        reportLiveData = new MutableLiveData<>();
        newsLiveData = new MutableLiveData<>();
    }
}
