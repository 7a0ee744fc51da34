/*
 * Declares separate LiveData streams for report and news bookmarks. Each stream can be refreshed
 * from the first page, reloaded, paged with load-more, and can have a single bookmark removed.
 */
package app.bookmark3;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;

import app.bookmark.ReportBookmarkState;
import app.bookmark.NewsBookmarkState;

public interface BookmarkContract {
    LiveData<ReportBookmarkState> observeReportBookmarks();

    void reloadNews();

    void reloadReports();

    void refreshNews();

    LiveData<NewsBookmarkState> observeNewsBookmarks();

    void removeReportBookmark(ReportBookmark bookmark);

    void removeNewsBookmark(NewsBookmark item);

    void loadMoreNews();

    void refreshReports();

    void loadMoreReports();
}
