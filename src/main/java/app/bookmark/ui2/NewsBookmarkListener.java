/*
 * Callbacks through which the news adapter reports that a card was opened or deleted.
 */
package app.bookmark.ui2;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;

public interface NewsBookmarkListener {
    void onOpen(NewsBookmark bookmark);

    void onDelete(NewsBookmark bookmark);
}
