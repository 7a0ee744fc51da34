/*
 * Callbacks a news bookmark screen exposes so BookmarkStateRenderer can drive its list, refresh
 * indicator and messages.
 */
package app.bookmark.ui;

import app.bookmark.NewsBookmarkPage;
import app.bookmark.NewsBookmarkState;

public interface NewsView {
    void clearAdapter();

    void showState(NewsBookmarkPage data);

    void setRefreshing(boolean progress);

    void onEvent(NewsBookmarkState state);

    void showMessage(String message);
}
