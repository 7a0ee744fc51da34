/*
 * One page of report bookmarks, with the cursor and flag for fetching the next page.
 */
package id.go.evrazo.smartcity.jaki.bookmark.model;

import java.io.Serializable;
import java.util.List;

public final class ReportBookmarkList implements Serializable {

    /**
     * Cursor value passed in as nextCursor.
     */
    private String next;
    private boolean hasNext;
    private final List<ReportBookmark> list;

    public ReportBookmarkList(List<ReportBookmark> list, boolean hasNext, String nextCursor) {
        this.list = list;
        this.hasNext = hasNext;
        this.next = nextCursor;
    }

    public List<ReportBookmark> getList() {
        return list;
    }

    public String getNext() {
        return next;
    }

    public boolean isEmpty() {
        // A null list counts as empty, so callers can check this before calling getList.
        return list == null || list.isEmpty();
    }

    public boolean hasNext() {
        return this.hasNext;
    }
}
