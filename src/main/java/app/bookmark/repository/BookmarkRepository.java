/*
 * Declares bookmark operations: cursor-based page fetches for reports and news, and adding or
 * removing a report bookmark by id, each reporting its outcome through a callback.
 */
package app.bookmark.repository;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;

import app.bookmark.NewsBookmarkPage;
import app.service.Callback;

public interface BookmarkRepository {

  void getReportBookmarks(String cursor, Callback<ReportBookmarkList> callback);

  void addReportBookmark(String id, Callback<String> callback);

  void removeReportBookmark(String id, Callback<String> callback);

  void getNewsBookmarks(String cursor, Callback<NewsBookmarkPage> callback);
}
