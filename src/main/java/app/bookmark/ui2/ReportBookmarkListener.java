/*
 * Callbacks through which the report adapter reports that a card was opened or followed.
 */
package app.bookmark.ui2;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;

public interface ReportBookmarkListener {
    void onOpen(ReportBookmark bookmark);
    void onFollow(ReportBookmark bookmark);
}
