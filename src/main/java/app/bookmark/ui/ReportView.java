/*
 * Callbacks a report bookmark screen exposes so ReportStateDispatcher can push list data, refresh
 * state, messages and list resets into it.
 */
package app.bookmark.ui;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;

import app.bookmark.ReportBookmarkState;

public interface ReportView {
    void showState(ReportBookmarkList data);

    void clearAdapter();

    void setRefreshing(boolean progress);

    void showMessage(String message);

    void onEvent(ReportBookmarkState state);
}
